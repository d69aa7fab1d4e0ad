/*
 * Button that swaps its region between the off and on names as checked changes, starting unchecked
 * with the off region.
 */
package app.ui.levelselect;

import app.assets.GameAssets;

public class ToggleButton extends Button
{
    public String stylePrefix;
    public String onName;
    public String offName;
    public boolean checked;

    public ToggleButton(String prefix_name, String off_name, String on_name)
    {
        super(prefix_name, off_name);
        stylePrefix = prefix_name;
        onName = on_name;
        offName = off_name;

        checked = false;
    }

    public void setChecked(boolean value)
    {
        // The region is fetched only when the value changes, so repeated calls with the same value
        // do nothing.
        if (checked != value) {
            checked = value;
            String name = checked ? onName : offName;
            image.a(GameAssets.instance.textureLoader.getRegion(stylePrefix, name));
        }
    }
}
