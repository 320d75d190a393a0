package com.telnotix.module.shopkeeper.hamster.fragment;

import android.support.v4.app.Fragment;

/**
 * Base for the shopkeeper tab fragments.
 */
public class BaseFragment extends Fragment {
}
