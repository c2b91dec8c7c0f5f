/*
 * Builds validators; required fails on null or empty toString text.
 */
package mat.form;

public class MatValidators {

    public static MatValidator required() {
        return o -> o != null && o.toString().length() > 0;
    }

}
