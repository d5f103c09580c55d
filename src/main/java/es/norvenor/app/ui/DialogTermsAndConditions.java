/*
 * Shows either the terms and conditions or the privacy text in a full-width dialog with no title,
 * chosen by the Type passed in.
 */
package es.norvenor.app.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import es.norvenor.app.R;

public class DialogTermsAndConditions extends Dialog {

    private TextView textview;

    public enum Type {
        TERMS_AND_CONDITIONS,
        PRIVACY
    }

    public DialogTermsAndConditions(final Context context, final Type type){
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.dialog_terms_and_conditions);
        // Width matches the screen; height wraps the text.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        textview = (TextView) findViewById(R.id.dialog_terms_and_conditions_textview);
        // Anything other than TERMS_AND_CONDITIONS, that is PRIVACY, loads the privacy string.
        // Html.fromHtml turns the resource's HTML markup into styled text for the TextView.
        textview.setText(Html.fromHtml(
                context.getString(type == Type.TERMS_AND_CONDITIONS ? R.string.register_termsandconditions_terms_html
                        : R.string.register_termsandconditions_privacy_html)));
    }

}
