/*
 * Checks that MatForm judges validity and changes from the controls added to it, using a minimal
 * control defined in the test. The control counts as changed when its value differs from the first
 * value. It is valid only as of its last validate call. The test never calls validate itself, so
 * the form's checks must run it for the valid result to follow the new values.
 */
package mat.form;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MatFormTest {

    /**
     * A caller's control holding one value, checked by its validators.
     */
    private static class Control implements MatFormControl {
        private final Object initial;
        private Object value;
        private MatValidator[] validators = new MatValidator[0];
        private boolean valid;

        Control(Object value) {
            this.initial = value;
            this.value = value;
        }

        @Override
        public boolean isDirty() {
            // A null first value counts as changed once any value is set. Otherwise equals
            // decides.
            return initial == null ? value != null : !initial.equals(value);
        }

        @Override
        public boolean isValid() {
            return valid;
        }

        @Override
        public void setValidators(MatValidator... validators) {
            this.validators = validators;
        }

        @Override
        public void validate() {
            // Starting at true makes a control with no validators valid. Every validator runs,
            // even after one has failed, and their results are and-ed.
            valid = true;
            for (MatValidator validator : validators) {
                valid &= validator.apply(value);
            }
        }
    }

    @Test
    void formIsValidAndDirtyFromItsControls() {
        Control name = new Control("Ada");
        Control email = new Control(null);
        name.setValidators(MatValidators.required());
        email.setValidators(MatValidators.required());
        MatForm form = new MatForm();
        form.add(name);
        form.add(email);

        // Email is null, which required refuses. Neither value has changed yet, so the form is not
        // dirty.
        assertFalse(form.isFormValid());
        assertFalse(form.isFormDirty());

        // An empty string differs from the null first value, so the form is dirty, but required
        // still refuses it.
        email.value = "";
        assertFalse(form.isFormValid());
        assertTrue(form.isFormDirty());

        email.value = "ada@example.org";
        assertTrue(form.isFormValid());

        form.remove(email);
        // Removing the only changed control leaves the form clean again.
        assertFalse(form.isFormDirty());
    }
}
