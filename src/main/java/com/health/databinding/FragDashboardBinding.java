/*
 * Holds typed references to the id'd views of the frag_dashboard layout, plus static factories
 * that create or attach a binding for that layout. The inflate overloads go through
 * DataBindingUtil.inflate with R.layout.frag_dashboard, and the bind overloads go through the base
 * class's bind with the same layout id. In both paths the library picks the concrete subclass,
 * which calls the protected constructor with the views it found in the tree. Every view field is
 * final and set only in that constructor, so a binding keeps the same view objects for its whole
 * life. Callers create a binding through one of these factories and then read the fields directly.
 */
package com.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.health.R;

/**
 * Abstract, so a binding object is always a concrete subclass; the library chooses that subclass
 * from the layout id passed by the factories below.
 */
public abstract class FragDashboardBinding extends android.databinding.ViewDataBinding {
    /**
     * Each view field is assigned exactly once, from the constructor parameter of the same name.
     */
    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView dashboardAppointment;
    @NonNull
    public final android.widget.LinearLayout dashboardBookappointmentLnr;
    @NonNull
    public final android.widget.LinearLayout dashboardDocumentsLnr;
    @NonNull
    public final com.kcsview.KcsButton dashboardEmergencyBtn;
    @NonNull
    public final android.widget.LinearLayout dashboardIccardLnr;
    @NonNull
    public final android.widget.ImageView dashboardImgNext;
    @NonNull
    public final android.widget.ImageView dashboardImgNextappoint;
    @NonNull
    public final android.widget.ImageView dashboardImgNotification;
    /**
     * The appointment, insurance, medicine and vaccination sections, and the three notification
     * containers, are RelativeLayouts, while the booking, documents, card, health and reports
     * sections are LinearLayouts. Code that casts these fields or builds layout params for them
     * must use the declared type.
     */
    @NonNull
    public final android.widget.RelativeLayout dashboardMyappointmentLnr;
    @NonNull
    public final android.widget.LinearLayout dashboardMyhealthLnr;
    @NonNull
    public final android.widget.RelativeLayout dashboardMyinsuranceLnr;
    @NonNull
    public final android.widget.RelativeLayout dashboardMymedicineLnr;
    @NonNull
    public final android.widget.LinearLayout dashboardMyreportsLnr;
    @NonNull
    public final android.widget.RelativeLayout dashboardRltvNotification;
    @NonNull
    public final android.widget.RelativeLayout dashboardRltvNotificationValue;
    @NonNull
    public final android.widget.RelativeLayout dashboardRltvNotificationtop;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTvCalc;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTvVitals;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTxtAppointdatetime;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTxtAppointname;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTxtNotificationDetail;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTxtNotificationTitle;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTxtNotificationValue;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTxtbookapoointment;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTxtdocuments;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTxticcard;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTxtmyappointmenttitle;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTxtmyhealthtitle;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTxtmyinsurancetitle;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTxtmymedicinetitle;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTxtmyreporttitle;
    @NonNull
    public final com.kcsview.KcsTextView dashboardTxtvaccinationtitle;
    @NonNull
    public final android.widget.RelativeLayout dashboardVaccinationLnr;
    /**
     * The four FrameLayouts are separate fields from the RelativeLayout sections of similar names,
     * so changing one does not touch the other.
     */
    @NonNull
    public final android.widget.FrameLayout flAppointment;
    @NonNull
    public final android.widget.FrameLayout flInsurance;
    @NonNull
    public final android.widget.FrameLayout flMedicine;
    @NonNull
    public final android.widget.FrameLayout flVaccination;
    /**
     * This RecyclerView is the only list-type view declared here.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView fragDashboardRvHealthDiary;
    @NonNull
    public final com.kcsview.KcsTextView kcsTextView2;
    @NonNull
    public final com.kcsview.KcsTextView kcsTextView3;
    @NonNull
    public final android.widget.LinearLayout lnrNextAppointment;
    @NonNull
    public final android.widget.LinearLayout lvHealthDiary;
    /**
     * pagerBanner is declared with the app's own pager class, while pagerTips uses the support
     * ViewPager. Code that handles both must go by each field's declared type.
     */
    @NonNull
    public final com.health.utils.WrapContentViewPager pagerBanner;
    @NonNull
    public final android.support.v4.view.ViewPager pagerTips;
    /**
     * rvReminder is declared as a LinearLayout, not a RecyclerView.
     */
    @NonNull
    public final android.widget.LinearLayout rvReminder;
    @NonNull
    public final android.widget.ScrollView scrollView;
    /**
     * The four per-category reminder labels are plain TextViews, while tvReminder is the custom
     * text view type.
     */
    @NonNull
    public final TextView tvAppointmentReminder;
    @NonNull
    public final TextView tvInsuranceReminder;
    @NonNull
    public final TextView tvMedicineReminder;
    @NonNull
    public final com.kcsview.KcsTextView tvReminder;
    @NonNull
    public final TextView tvVaccinationReminder;
    @NonNull
    public final android.widget.LinearLayout viewPagerCountDots;
    @NonNull
    public final android.widget.RelativeLayout viewPagerIndicator;

    /**
     * Parameters follow the fields' declaration order, and a subclass must pass views in exactly
     * this order. Most parameters share a type with others, so a swapped pair compiles but
     * connects the wrong view. _localFieldCount goes to the base class as the number of observed
     * local fields.
     */
    protected FragDashboardBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.CardView cardView
        , android.widget.ImageView dashboardAppointment
        , android.widget.LinearLayout dashboardBookappointmentLnr
        , android.widget.LinearLayout dashboardDocumentsLnr
        , com.kcsview.KcsButton dashboardEmergencyBtn
        , android.widget.LinearLayout dashboardIccardLnr
        , android.widget.ImageView dashboardImgNext
        , android.widget.ImageView dashboardImgNextappoint
        , android.widget.ImageView dashboardImgNotification
        , android.widget.RelativeLayout dashboardMyappointmentLnr
        , android.widget.LinearLayout dashboardMyhealthLnr
        , android.widget.RelativeLayout dashboardMyinsuranceLnr
        , android.widget.RelativeLayout dashboardMymedicineLnr
        , android.widget.LinearLayout dashboardMyreportsLnr
        , android.widget.RelativeLayout dashboardRltvNotification
        , android.widget.RelativeLayout dashboardRltvNotificationValue
        , android.widget.RelativeLayout dashboardRltvNotificationtop
        , com.kcsview.KcsTextView dashboardTvCalc
        , com.kcsview.KcsTextView dashboardTvVitals
        , com.kcsview.KcsTextView dashboardTxtAppointdatetime
        , com.kcsview.KcsTextView dashboardTxtAppointname
        , com.kcsview.KcsTextView dashboardTxtNotificationDetail
        , com.kcsview.KcsTextView dashboardTxtNotificationTitle
        , com.kcsview.KcsTextView dashboardTxtNotificationValue
        , com.kcsview.KcsTextView dashboardTxtbookapoointment
        , com.kcsview.KcsTextView dashboardTxtdocuments
        , com.kcsview.KcsTextView dashboardTxticcard
        , com.kcsview.KcsTextView dashboardTxtmyappointmenttitle
        , com.kcsview.KcsTextView dashboardTxtmyhealthtitle
        , com.kcsview.KcsTextView dashboardTxtmyinsurancetitle
        , com.kcsview.KcsTextView dashboardTxtmymedicinetitle
        , com.kcsview.KcsTextView dashboardTxtmyreporttitle
        , com.kcsview.KcsTextView dashboardTxtvaccinationtitle
        , android.widget.RelativeLayout dashboardVaccinationLnr
        , android.widget.FrameLayout flAppointment
        , android.widget.FrameLayout flInsurance
        , android.widget.FrameLayout flMedicine
        , android.widget.FrameLayout flVaccination
        , android.support.v7.widget.RecyclerView fragDashboardRvHealthDiary
        , com.kcsview.KcsTextView kcsTextView2
        , com.kcsview.KcsTextView kcsTextView3
        , android.widget.LinearLayout lnrNextAppointment
        , android.widget.LinearLayout lvHealthDiary
        , com.health.utils.WrapContentViewPager pagerBanner
        , android.support.v4.view.ViewPager pagerTips
        , android.widget.LinearLayout rvReminder
        , android.widget.ScrollView scrollView
        , TextView tvAppointmentReminder
        , TextView tvInsuranceReminder
        , TextView tvMedicineReminder
        , com.kcsview.KcsTextView tvReminder
        , TextView tvVaccinationReminder
        , android.widget.LinearLayout viewPagerCountDots
        , android.widget.RelativeLayout viewPagerIndicator
    ) {
        // The base constructor runs before any field is set, as Java requires, so the view fields
        // are still null while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.dashboardAppointment = dashboardAppointment;
        this.dashboardBookappointmentLnr = dashboardBookappointmentLnr;
        this.dashboardDocumentsLnr = dashboardDocumentsLnr;
        this.dashboardEmergencyBtn = dashboardEmergencyBtn;
        this.dashboardIccardLnr = dashboardIccardLnr;
        this.dashboardImgNext = dashboardImgNext;
        this.dashboardImgNextappoint = dashboardImgNextappoint;
        this.dashboardImgNotification = dashboardImgNotification;
        this.dashboardMyappointmentLnr = dashboardMyappointmentLnr;
        this.dashboardMyhealthLnr = dashboardMyhealthLnr;
        this.dashboardMyinsuranceLnr = dashboardMyinsuranceLnr;
        this.dashboardMymedicineLnr = dashboardMymedicineLnr;
        this.dashboardMyreportsLnr = dashboardMyreportsLnr;
        this.dashboardRltvNotification = dashboardRltvNotification;
        this.dashboardRltvNotificationValue = dashboardRltvNotificationValue;
        this.dashboardRltvNotificationtop = dashboardRltvNotificationtop;
        this.dashboardTvCalc = dashboardTvCalc;
        this.dashboardTvVitals = dashboardTvVitals;
        this.dashboardTxtAppointdatetime = dashboardTxtAppointdatetime;
        this.dashboardTxtAppointname = dashboardTxtAppointname;
        this.dashboardTxtNotificationDetail = dashboardTxtNotificationDetail;
        this.dashboardTxtNotificationTitle = dashboardTxtNotificationTitle;
        this.dashboardTxtNotificationValue = dashboardTxtNotificationValue;
        this.dashboardTxtbookapoointment = dashboardTxtbookapoointment;
        this.dashboardTxtdocuments = dashboardTxtdocuments;
        this.dashboardTxticcard = dashboardTxticcard;
        this.dashboardTxtmyappointmenttitle = dashboardTxtmyappointmenttitle;
        this.dashboardTxtmyhealthtitle = dashboardTxtmyhealthtitle;
        this.dashboardTxtmyinsurancetitle = dashboardTxtmyinsurancetitle;
        this.dashboardTxtmymedicinetitle = dashboardTxtmymedicinetitle;
        this.dashboardTxtmyreporttitle = dashboardTxtmyreporttitle;
        this.dashboardTxtvaccinationtitle = dashboardTxtvaccinationtitle;
        this.dashboardVaccinationLnr = dashboardVaccinationLnr;
        this.flAppointment = flAppointment;
        this.flInsurance = flInsurance;
        this.flMedicine = flMedicine;
        this.flVaccination = flVaccination;
        this.fragDashboardRvHealthDiary = fragDashboardRvHealthDiary;
        this.kcsTextView2 = kcsTextView2;
        this.kcsTextView3 = kcsTextView3;
        this.lnrNextAppointment = lnrNextAppointment;
        this.lvHealthDiary = lvHealthDiary;
        this.pagerBanner = pagerBanner;
        this.pagerTips = pagerTips;
        this.rvReminder = rvReminder;
        this.scrollView = scrollView;
        this.tvAppointmentReminder = tvAppointmentReminder;
        this.tvInsuranceReminder = tvInsuranceReminder;
        this.tvMedicineReminder = tvMedicineReminder;
        this.tvReminder = tvReminder;
        this.tvVaccinationReminder = tvVaccinationReminder;
        this.viewPagerCountDots = viewPagerCountDots;
        this.viewPagerIndicator = viewPagerIndicator;
    }

    @NonNull
    public static FragDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component from DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // root supplies layout params for the inflated view; the view is added to root only when
        // attachToRoot is true. The returned binding's getRoot is the inflated frag_dashboard
        // root, never root itself.
        return (FragDashboardBinding)android.databinding.DataBindingUtil.<FragDashboardBinding>inflate(inflater, R.layout.frag_dashboard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the overload above with no parent, again using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragDashboardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root gets no layout params from
        // a container. Callers that need container-based sizing should use the overload that takes
        // root.
        return (FragDashboardBinding)android.databinding.DataBindingUtil.<FragDashboardBinding>inflate(inflater, R.layout.frag_dashboard, null, false, bindingComponent);
    }
    public static FragDashboardBinding bind(@NonNull android.view.View view) {
        // Binds a view tree that already exists, for example one inflated without data binding,
        // using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragDashboardBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view must be the root of a frag_dashboard layout, because the library finds the concrete
        // binding from this layout id and the view's tag. The cast narrows the base return type to
        // this class.
        return (FragDashboardBinding)bind(bindingComponent, view, R.layout.frag_dashboard);
    }
}
