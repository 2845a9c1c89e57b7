/*
 * Declares typed references to the views of the act_add_document layout, along with static
 * factories that inflate the layout or attach to an already inflated one. The abstract class holds
 * one public final field per view with an id, and a concrete subclass fills them from the view
 * hierarchy through the protected constructor. Each inflate or bind overload without a
 * DataBindingComponent supplies DataBindingUtil's default one and forwards to the overload that
 * passes R.layout.act_add_document, so every route resolves the same layout.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Views are exposed as fields set once at construction, so callers read them directly, as in
 * binding.edtDocumentName, instead of looking them up by id each time.
 */
public abstract class ActAddDocumentBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.design.widget.TextInputLayout adddocInputlaydate;
    @NonNull
    public final android.support.design.widget.TextInputLayout adddocInputlaydescr;
    @NonNull
    public final android.support.design.widget.TextInputLayout adddocInputlayname;
    @NonNull
    public final com.kcsview.KcsButton btnCaptureImages;
    @NonNull
    public final com.kcsview.KcsCheckBox checkboxDocumentAgree;
    @NonNull
    public final android.widget.LinearLayout editemcprofileLnrcontactname;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText edtDocumentDate;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText edtDocumentDescription;
    @NonNull
    public final android.support.v7.widget.AppCompatEditText edtDocumentName;
    @NonNull
    public final com.kcsview.KcsFlowLayout flowLayoutUploadDocument;
    @NonNull
    public final android.widget.ImageView ivDocumentCategory;
    @NonNull
    public final android.widget.LinearLayout lnrDate;
    @NonNull
    public final android.widget.LinearLayout mainLinear;
    @NonNull
    public final android.widget.LinearLayout secondLinear;
    @NonNull
    public final com.kcsview.KcsCommonHeader signupCommmonheader;
    @NonNull
    public final android.support.v7.widget.AppCompatSpinner spDocumentCategory;
    @NonNull
    public final com.kcsview.KcsButton submitButton;
    @NonNull
    public final com.kcsview.KcsTextView textUploadDocument;
    @NonNull
    public final com.kcsview.KcsTextView textviewDocumentTerm;
    @NonNull
    public final android.widget.LinearLayout timeLnrrelationship;

    /**
     * Protected, so only a subclass can build it. localFieldCount goes to ViewDataBinding as the
     * number of observable fields the subclass tracks. The view parameters follow the alphabetical
     * order of the field names, and a subclass must pass its views in exactly this order or fields
     * will receive the wrong views.
     */
    protected ActAddDocumentBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , android.support.design.widget.TextInputLayout adddocInputlaydate
        , android.support.design.widget.TextInputLayout adddocInputlaydescr
        , android.support.design.widget.TextInputLayout adddocInputlayname
        , com.kcsview.KcsButton btnCaptureImages
        , com.kcsview.KcsCheckBox checkboxDocumentAgree
        , android.widget.LinearLayout editemcprofileLnrcontactname
        , android.support.v7.widget.AppCompatEditText edtDocumentDate
        , android.support.v7.widget.AppCompatEditText edtDocumentDescription
        , android.support.v7.widget.AppCompatEditText edtDocumentName
        , com.kcsview.KcsFlowLayout flowLayoutUploadDocument
        , android.widget.ImageView ivDocumentCategory
        , android.widget.LinearLayout lnrDate
        , android.widget.LinearLayout mainLinear
        , android.widget.LinearLayout secondLinear
        , com.kcsview.KcsCommonHeader signupCommmonheader
        , android.support.v7.widget.AppCompatSpinner spDocumentCategory
        , com.kcsview.KcsButton submitButton
        , com.kcsview.KcsTextView textUploadDocument
        , com.kcsview.KcsTextView textviewDocumentTerm
        , android.widget.LinearLayout timeLnrrelationship
    ) {
        // The base constructor must run first; it records the binding component and the root view
        // this binding belongs to.
        super(bindingComponent, root_, localFieldCount);
        this.adddocInputlaydate = adddocInputlaydate;
        this.adddocInputlaydescr = adddocInputlaydescr;
        this.adddocInputlayname = adddocInputlayname;
        this.btnCaptureImages = btnCaptureImages;
        this.checkboxDocumentAgree = checkboxDocumentAgree;
        this.editemcprofileLnrcontactname = editemcprofileLnrcontactname;
        this.edtDocumentDate = edtDocumentDate;
        this.edtDocumentDescription = edtDocumentDescription;
        this.edtDocumentName = edtDocumentName;
        this.flowLayoutUploadDocument = flowLayoutUploadDocument;
        this.ivDocumentCategory = ivDocumentCategory;
        this.lnrDate = lnrDate;
        this.mainLinear = mainLinear;
        this.secondLinear = secondLinear;
        this.signupCommmonheader = signupCommmonheader;
        this.spDocumentCategory = spDocumentCategory;
        this.submitButton = submitButton;
        this.textUploadDocument = textUploadDocument;
        this.textviewDocumentTerm = textviewDocumentTerm;
        this.timeLnrrelationship = timeLnrrelationship;
    }

    /**
     * Uses DataBindingUtil's default component. root and attachToRoot act as in
     * LayoutInflater.inflate: with attachToRoot false, root only supplies layout parameters and
     * the new view is not added to it.
     */
    @NonNull
    public static ActAddDocumentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddDocumentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passing the layout id lets DataBindingUtil create the binding class registered for
        // act_add_document and return it typed as this class.
        return (ActAddDocumentBinding)android.databinding.DataBindingUtil.<ActAddDocumentBinding>inflate(inflater, com.health.R.layout.act_add_document, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActAddDocumentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Has no parent argument; it forwards to the overload below, which inflates detached with
        // a null root and attachToRoot false.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActAddDocumentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActAddDocumentBinding)android.databinding.DataBindingUtil.<ActAddDocumentBinding>inflate(inflater, com.health.R.layout.act_add_document, null, false, bindingComponent);
    }
    /**
     * Attaches to a view hierarchy already inflated from act_add_document rather than inflating a
     * new one.
     */
    public static ActAddDocumentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActAddDocumentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must come from act_add_document for the returned binding's fields to refer to
        // that layout's views.
        return (ActAddDocumentBinding)bind(bindingComponent, view, com.health.R.layout.act_add_document);
    }
}
