/*
 * Adds nothing to StickyListHeadersAdapter; SectionHelpAdapter implements it for sticky headers.
 */
package com.telnotix.module.other.adapter;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public interface StickyHeaderAdapter extends StickyListHeadersAdapter {}
