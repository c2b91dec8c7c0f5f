package mat.formfield;

import base.components.textarea.BasicTextArea;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

import mat.MatTheme;

/**
 * Text area form field. The form component is a JScrollPane whose view is a BasicTextArea, and
 * every cast to BasicTextArea relies on that.
 */
public class MatTextAreaField extends AbstractMatFormField<JScrollPane> implements FocusListener {
	
	private static final int DEFAULT_COLUMNS = 20;
	private static final int DEFAULT_ROWS = 5;
	
	private String placeholder;
	
	/**
	 * Create a new input form field with
	 * the default input string and column count.
	 *
	 * @param matFormType the form type of the auto generated {@link MatFormFieldControl}.
	 * @param theme       the {@link MatTheme} focus field color used by {@link #setTheme(String)}
	 */
	public MatTextAreaField(MatFormType matFormType, String theme) {
		this(DEFAULT_ROWS, DEFAULT_COLUMNS, matFormType, theme);
	}
	
	/**
	 * Create a new input form field with
	 * the provided text as content.
	 *
	 * @param text        the text string to be displayed
	 * @param matFormType the form type of the auto generated {@link MatFormFieldControl}.
	 * @param theme       the {@link MatTheme} focus field color used by {@link #setTheme(String)}
	 */
	public MatTextAreaField(String text, MatFormType matFormType, String theme) {
		// The text constructor keeps the default size of 5 rows and 20 columns.
		super(new JScrollPane(new BasicTextArea(text, DEFAULT_ROWS, DEFAULT_COLUMNS)), matFormType, theme);
		setUp();
		setLabelUp(getInputText() != null && getInputText().length() > 0);
	}
	
	/**
	 * Create a new input form field with
	 * the default input string set to empty and the provided rows and columns.
	 *
	 * @param rows        the amount of rows of the text area
	 * @param columns     the amount of columns for the field
	 * @param matFormType the form type of the auto generated {@link MatFormFieldControl}.
	 * @param theme       the {@link MatTheme} focus field color used by {@link #setTheme(String)}
	 */
	public MatTextAreaField(int rows, int columns, MatFormType matFormType, String theme) {
		super(new JScrollPane(new BasicTextArea(rows, columns)), matFormType, theme);
		setUp();
	}
	
	@Override
	public void focusGained(FocusEvent e) {
		// The text area, not the scroll pane, owns the placeholder, so it is fetched from the
		// viewport.
		BasicTextArea inputField = (BasicTextArea) (getFormComponent().getViewport().getView());
		setLabelUp(true);
		inputField.setPlaceHolder(placeholder);
		handleFocusGain();
	}
	
	@Override
	public void focusLost(FocusEvent e) {
		BasicTextArea inputField = (BasicTextArea) (getFormComponent().getViewport().getView());
		// The label stays up on focus loss only if the text is non-empty.
		setLabelUp(getInputText() != null && getInputText().length() > 0);
		inputField.setPlaceHolder("");
		handleFocusLoss();
	}
	
	/**
	 * @return a String of the input
	 */
	public String getInputText() {
		BasicTextArea inputField = (BasicTextArea) (getFormComponent().getViewport().getView());
		return inputField.getText();
	}
	
	/**
	 * @param text the String of the input
	 */
	public void setInputText(String text) {
		BasicTextArea inputField = (BasicTextArea) (getFormComponent().getViewport().getView());
		inputField.setText(text);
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
		BasicTextArea inputField = (BasicTextArea) (getFormComponent().getViewport().getView());
		inputField.setCaretColor(MatTheme.getInstance().get(theme));
		inputField.setPlaceHolderColor(MatTheme.getInstance().get("altTextColor"));
		inputField.setBackground(MatTheme.NO_COLOR);
		inputField.setFont(new Font("Arial", Font.PLAIN, 16));
		
		super.setTheme(theme);
	}
	
	private void setUp() {
		BasicTextArea inputField = (BasicTextArea) (getFormComponent().getViewport().getView());
		// Lines wrap at word boundaries instead of running past the column width.
		inputField.setLineWrap(true);
		inputField.setWrapStyleWord(true);
		// The focus listener goes on the text area, so the label and placeholder follow its focus.
		inputField.addFocusListener(this);
		inputField.setOpaque(false);
		
		// Focus that lands on the scroll pane is passed on to the text area, where the listener
		// above fires.
		formComponent.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent e) {
				inputField.grabFocus();
			}
		});
		// The scroll pane's border is removed and it is made non-opaque, so only the control's
		// decoration shows.
		formComponent.setBorder(new EmptyBorder(0, 0, 0, 0));
		formComponent.setOpaque(false);
		formComponent.getViewport().setBackground(Color.WHITE);
		formComponent.getViewport().setOpaque(false);
	}
	
}
