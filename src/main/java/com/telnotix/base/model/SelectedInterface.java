/*
 * Abstract serializable base that makes subclasses expose a selected flag through accessors.
 */
package com.telnotix.base.model;

import java.io.Serializable;

public abstract class SelectedInterface implements Serializable {

    // 选中状态
    boolean selected;

    public abstract boolean isSelected();
    public abstract void setSelected(boolean Selected);
}
