/*
 * Shows the dialog_privacy layout as a dialog that a tap outside cannot dismiss. Its two buttons
 * report the user's choice through the listener given to setListener. ok closes the dialog before
 * calling listener.ok, while cancel leaves it open for the listener to handle. Two text views open
 * WebViewActivity with a title and a url extra, using the context kept at construction.
 */
package com.pelrizo.b.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelrizo.b.R;
import com.pelrizo.b.activity.WebViewActivity;
import com.pelrizo.b.interfacebg.UserArgunentcannerInterface;

public class UserArgunentDialog extends Dialog {

    TextView tv_ok,tv_cancel,tv_user,tv_privacy;
    UserArgunentcannerInterface listener;
    /**
     * Each constructor keeps this context because the link handlers use it to start
     * WebViewActivity.
     */
    Context context;
    public UserArgunentDialog(Context context) {
        super(context);
        this.context=context;
    }

    public UserArgunentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    protected UserArgunentDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // This only stops taps outside the dialog, and the back key can still cancel it as a
        // default Dialog would.
        setCanceledOnTouchOutside(false);
        tv_ok=findViewById(R.id.tv_ok);
        tv_cancel=findViewById(R.id.tv_cancel);
        tv_user=findViewById(R.id.tv_user);
        tv_privacy=findViewById(R.id.tv_privacy);
        // setListener must be called before any button tap, or listener is null.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so listener.ok runs with it already
                // closed.
                dismiss();
                listener.ok();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss happens here, so the dialog stays on screen unless the listener
                // closes it.
                listener.cancel();
            }
        });
        tv_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title extra names the page as the user agreement, and the url extra gives
                // the address to load.
                Intent intent=new Intent(context,WebViewActivity.class);
                intent.putExtra("title","用户协议");
                intent.putExtra("url","https://m.app-site.example/route/index.html?p=#up");
                context.startActivity(intent);
            }
        });
        tv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,WebViewActivity.class);
                intent.putExtra("title","隐私政策");
                intent.putExtra("url","https://m.app-site.example/route/index.html?p=#ap");
                context.startActivity(intent);
            }
        });
    }

    /**
     * Replaces any earlier listener, and both button handlers read it at click time.
     */
    public void setListener(UserArgunentcannerInterface listener){
        this.listener=listener;
    }

}
