package mat.form;

/**
 * MatForm reads isDirty and isValid right after validate(), so they must reflect the latest
 * validate call.
 */
public interface MatFormControl {

    /**
     * @return true if the value of MatFormControl has changed.
     */
    boolean isDirty();

    /**
     * Return whether or not object passes all validation requirements.
     * @return whether or not object passes all validation requirements
     */
    boolean isValid();

    /**
     * Sets validators.
     * @param validators Array of {@link MatValidator} to be tied to this form control
     */
    void setValidators(MatValidator... validators);

    /**
     * Validates the component. This will call all the validators set to this object.
     */
    void validate();

}
