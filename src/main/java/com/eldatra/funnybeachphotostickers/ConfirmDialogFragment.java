/*
 * Shows a frameless dialog with four previews built from one image path, and tells the host
 * activity which preview was tapped. newInstance stores the path in the arguments, onAttach binds
 * the host as the listener, and onCreate reads the path back. onCreateView loads a 200 by 200
 * thumbnail, rotates it through ExifUtil and passes that same bitmap to four PhotoUtil calls. Each
 * tap sends a number from 1 to 4 to the listener and closes the dialog.
 */
package com.eldatra.funnybeachphotostickers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ConfirmDialogFragment extends DialogFragment {

    /**
     * The host activity must implement this callback; type is 1 to 4, matching the views
     * imageView1 to imageView4.
     */
    public static interface DialogClickListener {
        void onFilterClick(int type);
    }
    DialogClickListener mListener;
    private String path;

    /**
     * Create the fragment only through this factory, because onCreate reads the path from the
     * arguments Bundle, which is null if none were set.
     */
    public static ConfirmDialogFragment newInstance(String path) {
        ConfirmDialogFragment f = new ConfirmDialogFragment();

        // Supply the image path as an argument.
        Bundle args = new Bundle();
        args.putString("path", path);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getArguments().getString("path");
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme);
    }


    /**
     * Runs before onCreateView, so mListener is already set when any click handler can fire.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Keep the DialogClickListener so we can send events to the host
            mListener = (DialogClickListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString()
                    + " must implement DialogClickListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_dialog, container, false);
        ImageView filter1 = (ImageView) view.findViewById(R.id.imageView1);
        ImageView filter2 = (ImageView) view.findViewById(R.id.imageView2);
        ImageView filter3 = (ImageView) view.findViewById(R.id.imageView3);
        ImageView filter4 = (ImageView) view.findViewById(R.id.imageView4);
        ThumbnailLoader loader = new ThumbnailLoader(getActivity(),200,200);
        // The loader was built with 200 by 200, and all four transforms below take this one
        // rotated bitmap as their input.
        Bitmap bitmap = loader.getBitmap(path, true);
        bitmap = ExifUtil.rotateBitmap(path,bitmap);
        Bitmap old = PhotoUtil.changeToOld(bitmap);
        filter1.setImageBitmap(old);
        Bitmap gray = PhotoUtil.toGray(bitmap);
        filter2.setImageBitmap(gray);
        Bitmap blue = PhotoUtil.toBlue(bitmap);
        filter3.setImageBitmap(blue);
        Bitmap green = PhotoUtil.toGreen(bitmap);
        filter4.setImageBitmap(green);
        filter1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports choice 1 for the imageView1 preview, then closes the dialog; the other
                // three handlers differ only in the number they send.
                mListener.onFilterClick(1);
                dismiss();
            }
        });
        filter2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFilterClick(2);
                dismiss();
            }
        });
        filter3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFilterClick(3);
                dismiss();
            }
        });
        filter4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFilterClick(4);
                dismiss();
            }
        });
        return view;
    }
}
