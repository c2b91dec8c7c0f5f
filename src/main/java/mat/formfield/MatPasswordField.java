package mat.formfield;

import base.BaseConstants;
import base.components.input.BasicPasswordInput;

import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import mat.MatTheme;

/**
 * Password form field. It follows the same label and placeholder rules as MatInputField.
 */
public class MatPasswordField extends AbstractMatFormField<BasicPasswordInput> implements FocusListener {
	
	private static final int DEFAULT_COLUMNS = 10;
	
	private String placeholder;
	
	/**
	 * Create a new password form field with
	 * the default input string and column count.
	 *
	 * @param matFormType the form type of the auto generated {@link MatFormFieldControl}.
	 * @param theme       the {@link MatTheme} focus field color used by {@link #setTheme(String)}
	 */
	public MatPasswordField(MatFormType matFormType, String theme) {
		this(DEFAULT_COLUMNS, matFormType, theme);
	}
	
	/**
	 * Create a new password form field with
	 * the provided text as content.
	 *
	 * @param text        the text string to be displayed
	 * @param matFormType the form type of the auto generated {@link MatFormFieldControl}.
	 * @param theme       the {@link MatTheme} focus field color used by {@link #setTheme(String)}
	 */
	public MatPasswordField(String text, MatFormType matFormType, String theme) {
		super(new BasicPasswordInput(text), matFormType, theme);
		
		formComponent.setPadding(0);
		formComponent.addFocusListener(this);
		formComponent.setBorder(BaseConstants.CLEAR, 0, 0);
		// Starts with the label up when the initial text is non-empty.
		setLabelUp(getInputText() != null && getInputText().length() > 0);
	}
	
	/**
	 * Create a new password form field with
	 * the default input string set to empty and the provided amount of column.
	 *
	 * @param columns     the amount of columns for the field
	 * @param matFormType the form type of the auto generated {@link MatFormFieldControl}.
	 * @param theme       the {@link MatTheme} focus field color used by {@link #setTheme(String)}
	 */
	public MatPasswordField(int columns, MatFormType matFormType, String theme) {
		super(new BasicPasswordInput(columns), matFormType, theme);
		
		formComponent.setPadding(0);
		formComponent.addFocusListener(this);
		formComponent.setBorder(BaseConstants.CLEAR, 0, 0);
	}
	
	@Override
	public void focusGained(FocusEvent e) {
		setLabelUp(true);
		// The placeholder appears only while focused and is cleared to "" again in focusLost.
		formComponent.setPlaceHolder(placeholder);
		handleFocusGain();
	}
	
	@Override
	public void focusLost(FocusEvent e) {
		// The label stays up on focus loss only if the password is non-empty.
		setLabelUp(getInputText() != null && getInputText().length() > 0);
		formComponent.setPlaceHolder("");
		handleFocusLoss();
	}
	
	/**
	 * @return a String of the input
	 */
	public String getInputText() {
		// Builds a new String from the password characters on every call.
		return new String(formComponent.getPassword());
	}
	
	/**
	 * @param text the String of the input
	 */
	public void setInputText(String text) {
		formComponent.setText(text);
		setLabelUpFor(getInputText());
	}
	
	/**
	 * @return the placeHolder
	 */
	public String getPlaceHolder() {
		return placeholder;
	}
	
	/**
	 * @param placeHolder the placeHolder to set
	 */
	public void setPlaceHolder(String placeHolder) {
		this.placeholder = placeHolder;
	}
	
	@Override
	public void setTheme(String theme) {
		// The caret takes the theme colour; the placeholder uses "altTextColor".
		formComponent.setCaretColor(MatTheme.getInstance().get(theme));
		formComponent.setPlaceHolderColor(MatTheme.getInstance().get("altTextColor"));
		formComponent.setBackground(MatTheme.NO_COLOR);
		formComponent.setHoverColor(MatTheme.NO_COLOR);
		formComponent.setDepressedColor(MatTheme.NO_COLOR);
		formComponent.setFont(new Font("Arial", Font.PLAIN, 16));
		
		super.setTheme(theme);
	}
	
}
