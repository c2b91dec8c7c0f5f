package mat.form;

/**
 * Applies a validation to the given value.
 * @see mat.form.MatFormControl
 */
public interface MatValidator {

    /**
     * Returns true when the value passes this check.
     */
    boolean apply(Object o);

}
