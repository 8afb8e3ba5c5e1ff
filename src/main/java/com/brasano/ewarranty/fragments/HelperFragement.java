/*
 * Shows either a title with help text or an embedded PDF viewer, chosen by the two string
 * arguments given to newInstance. The layout is inflated through data binding and then handed to
 * ButterKnife, which fills the container and web view fields. Content is applied in onResume, so
 * it is set again each time the fragment resumes. The back button hands control back to a
 * TireDetailFragment. That fragment must be supplied through setTireDetailFragment before back is
 * pressed.
 */
package com.brasano.ewarranty.fragments;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brasano.ewarranty.R;
import com.brasano.ewarranty.databinding.FragmentHelperFragementBinding;

/**
 * Shows a help text or the claim type PDF.
 */
public class HelperFragement extends Fragment {

    // Views below are bound by HelperFragement$$ViewBinder
    Button tireDetailsBackButton;

    /**
     * Holds the help text and is made visible only on the text path.
     */
    ScrollView text_view_container;

    /**
     * Holds pdf_webview and is made visible only when the content argument is "loadPdf".
     */
    ScrollView pdf_webview_container;

    WebView pdf_webview;

    /**
     * Both are looked up through the activity in init, not bound by ButterKnife.
     */
    TextView textview;
    TextView textviewTitle;
    TextView helper_fragment_title;
    String content;
    FragmentHelperFragementBinding fragmentHelperBinding;
    TireDetailFragment tireDetailFragment;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private OnFragmentInteractionListener mListener;

    public HelperFragement() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment HelperFragement.
     */
    public static HelperFragement newInstance(String param1, String param2) {
        // param1 is the title. param2 is either the help text or the marker "loadPdf".
        HelperFragement fragment = new HelperFragement();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentHelperBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_helper_fragement, container, false);
        View view = fragmentHelperBinding.getRoot();

        // Binding has to follow inflation, because the binder reads its views from this root.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        init();

    }

    private void init() {
        // The click first tells the tire detail screen to refresh its UI, then pops this fragment
        // off the back stack.
        getActivity().findViewById(R.id.tire_details_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tireDetailFragment.updateUi();
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });


        textview = (TextView) getActivity().findViewById(R.id.helper_textview);
        textviewTitle = (TextView) getActivity().findViewById(R.id.helper_fragment_title);
        // getArguments is null when the fragment was not built through newInstance, and the
        // getString calls below would then throw.
        Bundle bundle = getArguments();

        String fragmentTitle = bundle.getString(ARG_PARAM1);
        String content = bundle.getString(ARG_PARAM2);

        // A null content sets no text and leaves both containers at their layout-default
        // visibility.
        if(content!=null){

            // "loadPdf" is a marker, not text to show. loadPdfIntoWebView receives the title
            // argument but sets a fixed string resource as the title.
            if(content.equals("loadPdf")){

                loadPdfIntoWebView(fragmentTitle);

            }else{
                pdf_webview_container.setVisibility(View.GONE);
                text_view_container.setVisibility(View.VISIBLE);

                textview.setText(content);
                textviewTitle.setText(fragmentTitle);
            }
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Hosts implement this to receive the uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    public void loadPdfIntoWebView(String fragmentTitle){

        text_view_container.setVisibility(View.GONE);
        pdf_webview_container.setVisibility(View.VISIBLE);

        pdf_webview.getSettings().setJavaScriptEnabled(true);
        textviewTitle.setText(getString(R.string.which_claim_type_should_i_use));

        String pdf = "https://docs.tyrecorp.example/training/ClaimType.pdf";

        // A plain WebViewClient keeps navigations inside this WebView instead of handing them to
        // an outside browser.
        pdf_webview.setWebViewClient(new WebViewClient());
        // The PDF address is passed as the url parameter of the Google Docs viewer, which renders
        // the file inside the page.
        pdf_webview.loadUrl("https://docs.google.com/viewer?embedded=true&url=" + pdf);

    }

    /**
     * Must be called before the back button is used, because its click handler calls updateUi on
     * this reference.
     */
    public void setTireDetailFragment(TireDetailFragment tireDetailFragment){
        this.tireDetailFragment = tireDetailFragment;
    }

}
