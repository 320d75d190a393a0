package com.telnotix.expand.dialog;

import android.view.View;

import com.telnotix.base.model.SPECIFICATION_VALUE;
import com.telnotix.base.model.Specification;

import java.util.List;

/**
 * Tapping a spec value: a specification of attr_type 2 takes several values, so the tapped one is
 * toggled; any other type takes one value, so the tapped one becomes the only one selected. The
 * dialog then rebuilds its selection and refreshes.
 */
class SpecValueClickListener implements View.OnClickListener {
    /**
     * adapter gives both the specification and the owning dialog.
     */
    final SpecificationDialog.SpecificationAdapter adapter;
    final int specPosition;
    /**
     * Index of the tapped value within that specification's values.
     */
    final int valueIndex;

    SpecValueClickListener(SpecificationDialog.SpecificationAdapter adapter, int specPosition, int valueIndex) {
        this.adapter = adapter;
        this.specPosition = specPosition;
        this.valueIndex = valueIndex;
    }

    @Override
    public void onClick(View v) {
        Specification specification = adapter.getItem(specPosition);
        List<SPECIFICATION_VALUE> values = specification.getValues();
        // Toggling lets any number of values be selected, none included.
        if (specification.getAttrType() == 2) {
            SPECIFICATION_VALUE value = values.get(valueIndex);
            value.setSelected(!value.isSelected());
        } else {
            // Every other value is cleared. Tapping the already selected value leaves it selected,
            // so a single-value spec cannot be emptied.
            for (int i = 0; i < values.size(); i++) {
                values.get(i).setSelected(i == valueIndex);
            }
        }
        SpecificationDialog dialog = adapter.dialog();
        // The selection is rebuilt from the flags just set, then the dialog refreshes.
        dialog.buildSelectedSpecs();
        dialog.refreshAndNotify();
    }
}
