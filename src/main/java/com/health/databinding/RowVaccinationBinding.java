/*
 * Exposes typed references to the views of the row_vaccination layout plus a nullable vaccination
 * model, and leaves the model setter and all text writes to a concrete subclass. The static
 * inflate overloads build the view tree from R.layout.row_vaccination through DataBindingUtil. The
 * bind overloads wrap a view that was already inflated. Overloads that take no component fall back
 * to DataBindingUtil.getDefaultComponent(). The subclass constructor hands in every view, so each
 * field is set once and stays final for the binding's life.
 */
package com.health.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.health.R;
import com.health.model.Model_GetVaccination;
import com.kcsview.KcsTextView;

/**
 *  View Binding for row_vaccination.xml
 */
public abstract class RowVaccinationBinding extends ViewDataBinding {

    /**
     * Like the other views that the subclass maps as id-only (for example dateTvReminder,
     * layoutReminder and view1), this label is located but never written by the binding.
     */
    public final KcsTextView dateReminderTextview;

    public final KcsTextView dateTvReminder;

    public final KcsTextView downloadTvVaccinationCard;

    public final LinearLayout layoutReminder;
    public final LinearLayout layoutVaccinationCard;
    public final KcsTextView rowReminder;
    public final KcsTextView rowTxtRemind;
    public final KcsTextView rowVaccinationCardReminder;
    public final KcsTextView rowVaccinationDetail;
    public final KcsTextView rowVaccinationDetailValue;
    public final KcsTextView rowVaccinationFor;
    public final KcsTextView rowVaccinationForValue;
    public final KcsTextView rowVaccinationLotNumber;
    public final KcsTextView rowVaccinationLotNumberValue;
    public final KcsTextView rowVaccinationName;
    public final KcsTextView rowVaccinationNameValue;
    public final KcsTextView rowVaccinationNote;
    public final KcsTextView rowVaccinationNoteValue;

    public final ImageView rowVitalsGraphImageview;
    public final KcsTextView rowVitalsImgDelete;
    public final KcsTextView rowVitalsImgEdit;

    public final KcsTextView timeReminderTextview;
    public final KcsTextView timeTvReminder;
    public final KcsTextView uploadTvVaccinationCard;
    public final View view1;

    /**
     * Holds the model last given to setVaccinationModel, and may be null. The subclass reads its
     * AlarmTime, VaccinationFor, Notes, VaccinationLotNumber, VaccinationDetails and
     * VaccinationName fields when it writes the row's text. A null model leads to null being
     * written to all six value views.
     */
    @Bindable
    protected Model_GetVaccination mVaccinationModel;

    /**
     * The subclass fills these parameters by casting entries of its mapped bindings array in this
     * exact order. Reordering or adding a parameter here needs the same change in that call, or
     * views land in the wrong fields. localFieldCount is the number of observed fields handed to
     * ViewDataBinding; the subclass passes 0.
     */
    protected RowVaccinationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , KcsTextView dateReminderTextview
            , KcsTextView dateTvReminder
            , KcsTextView downloadTvVaccinationCard
            , LinearLayout layoutReminder
            , LinearLayout layoutVaccinationCard
            , KcsTextView rowReminder
            , KcsTextView rowTxtRemind
            , KcsTextView rowVaccinationCardReminder
            , KcsTextView rowVaccinationDetail
            , KcsTextView rowVaccinationDetailValue
            , KcsTextView rowVaccinationFor
            , KcsTextView rowVaccinationForValue
            , KcsTextView rowVaccinationLotNumber
            , KcsTextView rowVaccinationLotNumberValue
            , KcsTextView rowVaccinationName
            , KcsTextView rowVaccinationNameValue
            , KcsTextView rowVaccinationNote
            , KcsTextView rowVaccinationNoteValue
            , ImageView rowVitalsGraphImageview
            , KcsTextView rowVitalsImgDelete
            , KcsTextView rowVitalsImgEdit
            , KcsTextView timeReminderTextview
            , KcsTextView timeTvReminder
            , KcsTextView uploadTvVaccinationCard
            , View view) {
        super(bindingComponent, root, localFieldCount);

        this.dateReminderTextview = dateReminderTextview;
        this.dateTvReminder = dateTvReminder;
        this.downloadTvVaccinationCard = downloadTvVaccinationCard;
        this.layoutReminder = layoutReminder;
        this.layoutVaccinationCard = layoutVaccinationCard;
        this.rowReminder = rowReminder;
        this.rowTxtRemind = rowTxtRemind;
        this.rowVaccinationCardReminder = rowVaccinationCardReminder;
        this.rowVaccinationDetail = rowVaccinationDetail;
        this.rowVaccinationDetailValue = rowVaccinationDetailValue;
        this.rowVaccinationFor = rowVaccinationFor;
        this.rowVaccinationForValue = rowVaccinationForValue;
        this.rowVaccinationLotNumber = rowVaccinationLotNumber;
        this.rowVaccinationLotNumberValue = rowVaccinationLotNumberValue;
        this.rowVaccinationName = rowVaccinationName;
        this.rowVaccinationNameValue = rowVaccinationNameValue;
        this.rowVaccinationNote = rowVaccinationNote;
        this.rowVaccinationNoteValue = rowVaccinationNoteValue;
        this.rowVitalsGraphImageview = rowVitalsGraphImageview;
        this.rowVitalsImgDelete = rowVitalsImgDelete;
        this.rowVitalsImgEdit = rowVitalsImgEdit;
        this.timeReminderTextview = timeReminderTextview;
        this.timeTvReminder = timeTvReminder;
        this.uploadTvVaccinationCard = uploadTvVaccinationCard;
        this.view1 = view;
    }

    /**
     * Implementations store the model, set a dirty bit and request a rebind. The views change only
     * when executeBindings later runs.
     */
    public abstract void setVaccinationModel(@Nullable Model_GetVaccination vaccinationModel);
    /**
     * Returns the stored field as is, so it is null until a model has been set.
     */
    @Nullable
    public Model_GetVaccination getVaccinationModel() { return mVaccinationModel;}


    /**
     * Uses the default component. When attachToParent is true, the inflated root is added to
     * container, following the LayoutInflater rule.
     */
    @NonNull
    public static RowVaccinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowVaccinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RowVaccinationBinding>inflate(inflater, R.layout.row_vaccination, container, attachToParent, component);
    }
    @NonNull
    public static RowVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root is not attached and its XML layout params are not
     * resolved against a container.
     */
    @NonNull
    public static RowVaccinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RowVaccinationBinding>inflate(inflater, R.layout.row_vaccination, null, false, component);
    }
    public static RowVaccinationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an already inflated row_vaccination view by delegating to ViewDataBinding's bind with
     * that layout id. The cast expects the view to come from this layout.
     */
    public static RowVaccinationBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (RowVaccinationBinding)bind(component, view, R.layout.row_vaccination);
    }

}
