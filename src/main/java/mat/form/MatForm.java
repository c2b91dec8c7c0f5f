/*
 * Holds a list of form controls and reports whether any is dirty or all are valid, calling
 * validate on each control before asking it.
 */
package mat.form;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups form controls so they can be validated together.
 */
public class MatForm {

    private final List<MatFormControl> formControls;

    /**
     * Constructs a MatForm.
     */
    public MatForm() {
        this.formControls = new ArrayList<>();
    }

    public void add(MatFormControl fc) {
        this.formControls.add(fc);
    }

    /**
     * Returns at the first dirty control, so later controls are not validated; an empty form is
     * never dirty.
     */
    public boolean isFormDirty() {
        for (final MatFormControl fc : this.formControls) {
            fc.validate();

            if (fc.isDirty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns at the first invalid control; an empty form counts as valid.
     */
    public boolean isFormValid() {
        for (final MatFormControl fc : this.formControls) {
            fc.validate();

            if (!fc.isValid()) {
                return false;
            }
        }

        return true;
    }

    public void remove(MatFormControl fc) {
        this.formControls.remove(fc);
    }

}
