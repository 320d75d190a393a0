/*
 * Holds the display data for one shortcut entry: a label, icon and title resource ids, the target
 * activity, and enabled and pinned flags. The seven-argument constructor fills every field at
 * once, while the empty one leaves all of them at their defaults; afterwards only pinned has a
 * public setter.
 */
package com.telnotix.base.model;

import com.telnotix.consts.ClassName;

public class ActivityShortcut {

    private String label;

    private int iconResId;

    private int titleResId;

    /**
     * Package-private, like activityName, so code in the same package can read and write these
     * fields without the accessors.
     */
    boolean enabled;
    boolean pinned;

    @SuppressWarnings("unused")
	private int sortOrder;

    public String getLabel() {
        return label;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public ClassName.ActivityName getActivityName() {
        return activityName;
    }

    ClassName.ActivityName activityName;

    public boolean isEnabled() {
        return enabled;
    }

    public ActivityShortcut() {
    }

    public ActivityShortcut(String label, int sortOrder, int iconResId,
            int titleResId, ClassName.ActivityName activityName, boolean enabled,
            boolean pinned) {
        this.label = label;
        this.sortOrder = sortOrder;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.activityName = activityName;
        this.enabled = enabled;
        this.pinned = pinned;
    }

}
