/*
 * Builds a styled Android dialog with up to three buttons and either a text message or a
 * caller-supplied view. Builder setters only record text, listeners and the view, and return the
 * builder for chaining. Nothing is inflated until create(), which inflates the custom layout,
 * hides each button that has no text, wires the click handlers and picks the body content.
 * create() returns the dialog without showing it, so the caller must call show().
 */
package cn.com.dordanor.restaurant.utill;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dordanor.restaurant.R;

public class Dialog extends android.app.Dialog {

	public Dialog(Context context, int theme) {
		super(context, theme);
	}

	public Dialog(Context context) {
		super(context);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String confirm_btnText;
		private String cancel_btnText;
		private String neutral_btnText;
		private OnClickListener confirm_btnClickListener;
		private OnClickListener cancel_btnClickListener;
		private OnClickListener neutral_btnClickListener;
		private View contentView;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Set the Dialog message from String
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the Dialog message from resource
		 */
		public Builder setMessage(int message) {
			// Resource overloads resolve text immediately through the builder's Context, so the
			// context must be usable when the setter runs, not only at create().
			this.message = (String) context.getText(message);
			return this;
		}


		/**
		 * Set the Dialog contentView
		 */
		public Builder setContentView(View contentView) {
			this.contentView = contentView;
			return this;
		}

		/**
		 * Set confirm button text from resource and listener
		 */
		public Builder setPositiveButton(int confirm_btnText,
				OnClickListener listener) {
			this.confirm_btnText = (String) context.getText(confirm_btnText);
			// A null listener is allowed; create() then makes this button just dismiss the dialog.
			this.confirm_btnClickListener = listener;
			return this;
		}

		/**
		 * Set confirm button text and listener
		 */
		public Builder setPositiveButton(String text, OnClickListener listener) {
			this.confirm_btnText = text;
			this.confirm_btnClickListener = listener;
			return this;
		}

		/**
		 * Set cancel button text from resource and listener
		 */
		public Builder setNegativeButton(int cancel_btnText,
				OnClickListener listener) {
			this.cancel_btnText = (String) context.getText(cancel_btnText);
			this.cancel_btnClickListener = listener;
			return this;
		}

		/**
		 * Set cancel button text and listener
		 */
		public Builder setNegativeButton(String text, OnClickListener listener) {
			this.cancel_btnText = text;
			this.cancel_btnClickListener = listener;
			return this;
		}

		/**
		 * Set neutral button text from resource and listener
		 */
		public Builder setNeutralButton(int neutral_btnText,
				OnClickListener listener) {
			this.neutral_btnText = (String) context.getText(neutral_btnText);
			this.neutral_btnClickListener = listener;
			return this;
		}

		/**
		 * Set neutral button text and listener
		 */
		public Builder setNeutralButton(String text, OnClickListener listener) {
			this.neutral_btnText = text;
			this.neutral_btnClickListener = listener;
			return this;
		}

		/**
		 * Create the custom dialog
		 */
		public Dialog create() {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Each create() call builds a new dialog with the mystyle theme, so one builder can
			// produce several dialogs.
			final Dialog dialog = new Dialog(context, R.style.mystyle);
			// Inflated with no parent, so the layout params come from addContentView below: full
			// width, and a height that fits the content.
			View layout = inflater.inflate(R.layout.customdialog, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


			/**
			 * neutral_btn, shown only when all three buttons are set
			 */
			if (neutral_btnText != null && confirm_btnText != null
					&& cancel_btnText != null) {
				((Button) layout.findViewById(R.id.neutral_btn))
						.setText(neutral_btnText);
				// With a listener, the click is forwarded with BUTTON_NEUTRAL and the dialog stays
				// open unless the listener dismisses it; without one, the click only dismisses.
				if (neutral_btnClickListener != null)
					((Button) layout.findViewById(R.id.neutral_btn))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									neutral_btnClickListener
											.onClick(dialog,
													DialogInterface.BUTTON_NEUTRAL);
								}
							});
				else
					((Button) layout.findViewById(R.id.neutral_btn))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
			} else {

				// The neutral button appears only when all three texts are set; with just confirm
				// and cancel set, it and the single_line divider are hidden.
				layout.findViewById(R.id.neutral_btn).setVisibility(View.GONE);
				layout.findViewById(R.id.single_line).setVisibility(View.GONE);

			}

			/**
			 * confirm_btn
			 */
			if (confirm_btnText != null) {
				((Button) layout.findViewById(R.id.confirm_btn))
						.setText(confirm_btnText);
				if (confirm_btnClickListener != null)
					((Button) layout.findViewById(R.id.confirm_btn))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									// Positive and negative clicks likewise pass BUTTON_POSITIVE
									// or BUTTON_NEGATIVE, so one listener can serve several
									// buttons by checking its which argument.
									confirm_btnClickListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
								}
							});
				else
					((Button) layout.findViewById(R.id.confirm_btn))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
			} else {

				// Without confirm text, the confirm button and the second_line divider are hidden,
				// and cancel gets the single_btn_select background so it stands alone.
				layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
				layout.findViewById(R.id.second_line).setVisibility(View.GONE);
				layout.findViewById(R.id.cancel_btn).setBackgroundResource(
						R.drawable.single_btn_select);

			}

			/**
			 * cancel_btn
			 */
			if (cancel_btnText != null) {
				((Button) layout.findViewById(R.id.cancel_btn))
						.setText(cancel_btnText);
				if (cancel_btnClickListener != null)
					((Button) layout.findViewById(R.id.cancel_btn))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									cancel_btnClickListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
				else
					((Button) layout.findViewById(R.id.cancel_btn))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
			} else {
				// Mirrors the confirm case. If neither confirm nor cancel text is set, both are
				// hidden and no button remains, since the neutral one needs all three texts.
				layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
				layout.findViewById(R.id.second_line).setVisibility(View.GONE);
				layout.findViewById(R.id.confirm_btn).setBackgroundResource(
						R.drawable.single_btn_select);

			}


			/**
			 * set the message
			 */
			if (message != null) {
				((TextView) layout.findViewById(R.id.message)).setText(message);
			} else if (contentView != null) {

				/**
				 * if no message set add the contentView to the dialog body
				 */
				((LinearLayout) layout.findViewById(R.id.LinearLayout))
						.removeAllViews();
				((LinearLayout) layout.findViewById(R.id.LinearLayout)).addView(
						contentView, new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// The body shows the message when one is set. contentView is used only when the
			// message is null; it then replaces every child of the LinearLayout container at
			// wrap-content size, and otherwise it is ignored.
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
