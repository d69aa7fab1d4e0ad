package app.ui.levelselect;

/**
 * Receives the clicked widget itself rather than click coordinates.
 */
public interface ClickListener {
    // the argument is the widget that was clicked
    public void onClick(Widget caller);
}
