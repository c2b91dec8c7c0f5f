package base.components.dialog;

/**
 * Interface for a listener watching for the closing of a dialog
 * 
 */
public interface DialogCloseListener {
    /**
     * On dialog close, contains any useful data, may be null
     * 
     * @param data
     */
    public void onClose(Object data);
}
