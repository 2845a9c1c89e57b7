/*
 * Exposes the views of the frag_healthcalculator_new layout as typed public final fields, so
 * callers reach each view directly instead of looking it up by id. The static inflate overloads
 * inflate that layout through DataBindingUtil. The bind overloads wrap a view already inflated
 * from it. Both return this abstract type. The protected constructor only stores the views it is
 * given, so a concrete subclass must find the layout's views and pass them in the declared
 * parameter order. Overloads that take no DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
 */
package com.health.databinding;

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
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.health.R;
import com.kcsview.KcsEditText;
import com.kcsview.KcsTextView;

/**
 * Each field is final and set only by the constructor, so the set of views is fixed for the life
 * of a binding. Adding a view means adding a field, a constructor parameter and the matching
 * argument in the subclass's super call, all in the same position.
 */
public abstract class FragHealthcalculatorNewBinding extends ViewDataBinding {
  /**
   * Filled by FragHealthcalculatorNewBindingImpl from slot 4 of its mapped view array, the slot
   * that R.id.health_calcy_delete_imageview is keyed to.
   */
  @NonNull
  public final ImageView healthCalcyDeleteImageview;

  @NonNull
  public final ImageView healthCalcyEditImageview;

  @NonNull
  public final ImageView healthCalcyImgInfo;

  @NonNull
  public final ScrollView healthCalcyScrollView;

  /**
   * The only KcsEditText here; it comes from slot 2 (R.id.helth_calcy_edtDate). The field keeps
   * the spelling of that id.
   */
  @NonNull
  public final KcsEditText helthCalcyEdtDate;

  @NonNull
  public final ImageView imgNorecordfoundDoc;

  @NonNull
  public final LinearLayout lnrBodyMassIndex;

  @NonNull
  public final LinearLayout lnrBodyMassStr;

  @NonNull
  public final LinearLayout lnrCalories;

  @NonNull
  public final LinearLayout lnrCarbohydrates;

  @NonNull
  public final LinearLayout lnrFatDay;

  /**
   * Typed RelativeLayout, unlike the other lnr fields, which are LinearLayout. It comes from slot
   * 1, which is separate from the root view in slot 0 that the subclass keeps privately.
   */
  @NonNull
  public final RelativeLayout lnrMain;

  @NonNull
  public final LinearLayout lnrMetabolicMeal;

  @NonNull
  public final LinearLayout lnrMetabolicMealplan;

  /**
   * Comes from slot 55. The imgNorecordfoundDoc and txtNorecordfoundDoc views sit in the next two
   * slots, 56 and 57.
   */
  @NonNull
  public final LinearLayout lnrNorecordfoundCalcy;

  @NonNull
  public final LinearLayout lnrProteins;

  /**
   * From here to the end every field is a KcsTextView. Fields are declared in name order, not in
   * the order their slots are numbered; for example, rowBasicMetabolicRate comes from slot 14 but
   * rowBasicMetabolicRateMeal comes from slot 17.
   */
  @NonNull
  public final KcsTextView rowBasicMetabolicRate;

  @NonNull
  public final KcsTextView rowBasicMetabolicRateMeal;

  @NonNull
  public final KcsTextView rowBasicMetabolicRateValue;

  @NonNull
  public final KcsTextView rowBodyFat;

  @NonNull
  public final KcsTextView rowBodyFatValue;

  @NonNull
  public final KcsTextView rowBodyFatValueStr;

  @NonNull
  public final KcsTextView rowBodyIndices;

  @NonNull
  public final KcsTextView rowBodyMassIndex;

  @NonNull
  public final KcsTextView rowBodyMassIndexValue;

  @NonNull
  public final KcsTextView rowBodyMassIndexValueStr;

  @NonNull
  public final KcsTextView rowBodyShap;

  @NonNull
  public final KcsTextView rowBodyShapValue;

  @NonNull
  public final KcsTextView rowCalories;

  @NonNull
  public final KcsTextView rowCaloriesMeal;

  @NonNull
  public final KcsTextView rowCaloriesValue;

  @NonNull
  public final KcsTextView rowCarbohydrates;

  @NonNull
  public final KcsTextView rowCarbohydratesSources;

  @NonNull
  public final KcsTextView rowCarbohydratesValue;

  @NonNull
  public final KcsTextView rowDailyIntake;

  @NonNull
  public final KcsTextView rowFatDay;

  @NonNull
  public final KcsTextView rowFatDaySources;

  @NonNull
  public final KcsTextView rowFatDayValue;

  @NonNull
  public final KcsTextView rowIdealBody;

  @NonNull
  public final KcsTextView rowIdealBodyValue;

  @NonNull
  public final KcsTextView rowIdealBodyValueStr;

  @NonNull
  public final KcsTextView rowMaximum;

  @NonNull
  public final KcsTextView rowMaximumValue;

  @NonNull
  public final KcsTextView rowMedicalParameters;

  @NonNull
  public final KcsTextView rowProteins;

  @NonNull
  public final KcsTextView rowProteinsSources;

  @NonNull
  public final KcsTextView rowProteinsValue;

  @NonNull
  public final KcsTextView rowSetgoal;

  @NonNull
  public final KcsTextView rowTargetHeart;

  @NonNull
  public final KcsTextView rowTargetHeartValue;

  @NonNull
  public final KcsTextView rowTbw;

  @NonNull
  public final KcsTextView rowTbwValue;

  @NonNull
  public final KcsTextView rowWaistHeightRatio;

  @NonNull
  public final KcsTextView rowWaistHeightRatioValue;

  @NonNull
  public final KcsTextView rowWaistHeightRatioValueStr;

  @NonNull
  public final KcsTextView rowYourLeanMass;

  @NonNull
  public final KcsTextView rowYourLeanMassValue;

  /**
   * Last parameter of the constructor, filled from slot 57. Slot 58 goes to healthCalcyImgInfo,
   * the third parameter, so argument position and slot number are independent and only the
   * subclass's cast list ties them together.
   */
  @NonNull
  public final KcsTextView txtNorecordfoundDoc;

  /**
   * Takes one argument per field, in field order after the three base-class arguments. A subclass
   * that swaps two arguments of the same view type still compiles but fills the wrong fields.
   * localFieldCount goes to ViewDataBinding; the shown subclass passes 0.
   */
  protected FragHealthcalculatorNewBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView healthCalcyDeleteImageview, ImageView healthCalcyEditImageview,
      ImageView healthCalcyImgInfo, ScrollView healthCalcyScrollView,
      KcsEditText helthCalcyEdtDate, ImageView imgNorecordfoundDoc,
      LinearLayout lnrBodyMassIndex, LinearLayout lnrBodyMassStr, LinearLayout lnrCalories,
      LinearLayout lnrCarbohydrates, LinearLayout lnrFatDay, RelativeLayout lnrMain,
      LinearLayout lnrMetabolicMeal, LinearLayout lnrMetabolicMealplan,
      LinearLayout lnrNorecordfoundCalcy, LinearLayout lnrProteins,
      KcsTextView rowBasicMetabolicRate, KcsTextView rowBasicMetabolicRateMeal,
      KcsTextView rowBasicMetabolicRateValue, KcsTextView rowBodyFat, KcsTextView rowBodyFatValue,
      KcsTextView rowBodyFatValueStr, KcsTextView rowBodyIndices, KcsTextView rowBodyMassIndex,
      KcsTextView rowBodyMassIndexValue, KcsTextView rowBodyMassIndexValueStr,
      KcsTextView rowBodyShap, KcsTextView rowBodyShapValue, KcsTextView rowCalories,
      KcsTextView rowCaloriesMeal, KcsTextView rowCaloriesValue, KcsTextView rowCarbohydrates,
      KcsTextView rowCarbohydratesSources, KcsTextView rowCarbohydratesValue,
      KcsTextView rowDailyIntake, KcsTextView rowFatDay, KcsTextView rowFatDaySources,
      KcsTextView rowFatDayValue, KcsTextView rowIdealBody, KcsTextView rowIdealBodyValue,
      KcsTextView rowIdealBodyValueStr, KcsTextView rowMaximum, KcsTextView rowMaximumValue,
      KcsTextView rowMedicalParameters, KcsTextView rowProteins, KcsTextView rowProteinsSources,
      KcsTextView rowProteinsValue, KcsTextView rowSetgoal, KcsTextView rowTargetHeart,
      KcsTextView rowTargetHeartValue, KcsTextView rowTbw, KcsTextView rowTbwValue,
      KcsTextView rowWaistHeightRatio, KcsTextView rowWaistHeightRatioValue,
      KcsTextView rowWaistHeightRatioValueStr, KcsTextView rowYourLeanMass,
      KcsTextView rowYourLeanMassValue, KcsTextView txtNorecordfoundDoc) {
    // The ViewDataBinding constructor must run first; it records the root view and the component
    // before any field is assigned.
    super(bindingComponent, root, localFieldCount);
    // Plain stores, with no null check and no copy; each field refers to the same view object that
    // the caller passed in.
    this.healthCalcyDeleteImageview = healthCalcyDeleteImageview;
    this.healthCalcyEditImageview = healthCalcyEditImageview;
    this.healthCalcyImgInfo = healthCalcyImgInfo;
    this.healthCalcyScrollView = healthCalcyScrollView;
    this.helthCalcyEdtDate = helthCalcyEdtDate;
    this.imgNorecordfoundDoc = imgNorecordfoundDoc;
    this.lnrBodyMassIndex = lnrBodyMassIndex;
    this.lnrBodyMassStr = lnrBodyMassStr;
    this.lnrCalories = lnrCalories;
    this.lnrCarbohydrates = lnrCarbohydrates;
    this.lnrFatDay = lnrFatDay;
    this.lnrMain = lnrMain;
    this.lnrMetabolicMeal = lnrMetabolicMeal;
    this.lnrMetabolicMealplan = lnrMetabolicMealplan;
    this.lnrNorecordfoundCalcy = lnrNorecordfoundCalcy;
    this.lnrProteins = lnrProteins;
    this.rowBasicMetabolicRate = rowBasicMetabolicRate;
    this.rowBasicMetabolicRateMeal = rowBasicMetabolicRateMeal;
    this.rowBasicMetabolicRateValue = rowBasicMetabolicRateValue;
    this.rowBodyFat = rowBodyFat;
    this.rowBodyFatValue = rowBodyFatValue;
    this.rowBodyFatValueStr = rowBodyFatValueStr;
    this.rowBodyIndices = rowBodyIndices;
    this.rowBodyMassIndex = rowBodyMassIndex;
    this.rowBodyMassIndexValue = rowBodyMassIndexValue;
    this.rowBodyMassIndexValueStr = rowBodyMassIndexValueStr;
    this.rowBodyShap = rowBodyShap;
    this.rowBodyShapValue = rowBodyShapValue;
    this.rowCalories = rowCalories;
    this.rowCaloriesMeal = rowCaloriesMeal;
    this.rowCaloriesValue = rowCaloriesValue;
    this.rowCarbohydrates = rowCarbohydrates;
    this.rowCarbohydratesSources = rowCarbohydratesSources;
    this.rowCarbohydratesValue = rowCarbohydratesValue;
    this.rowDailyIntake = rowDailyIntake;
    this.rowFatDay = rowFatDay;
    this.rowFatDaySources = rowFatDaySources;
    this.rowFatDayValue = rowFatDayValue;
    this.rowIdealBody = rowIdealBody;
    this.rowIdealBodyValue = rowIdealBodyValue;
    this.rowIdealBodyValueStr = rowIdealBodyValueStr;
    this.rowMaximum = rowMaximum;
    this.rowMaximumValue = rowMaximumValue;
    this.rowMedicalParameters = rowMedicalParameters;
    this.rowProteins = rowProteins;
    this.rowProteinsSources = rowProteinsSources;
    this.rowProteinsValue = rowProteinsValue;
    this.rowSetgoal = rowSetgoal;
    this.rowTargetHeart = rowTargetHeart;
    this.rowTargetHeartValue = rowTargetHeartValue;
    this.rowTbw = rowTbw;
    this.rowTbwValue = rowTbwValue;
    this.rowWaistHeightRatio = rowWaistHeightRatio;
    this.rowWaistHeightRatioValue = rowWaistHeightRatioValue;
    this.rowWaistHeightRatioValueStr = rowWaistHeightRatioValueStr;
    this.rowYourLeanMass = rowYourLeanMass;
    this.rowYourLeanMassValue = rowYourLeanMassValue;
    this.txtNorecordfoundDoc = txtNorecordfoundDoc;
  }

  /**
   * Passing a non-null root with attachToRoot true adds the inflated tree to root. With
   * attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static FragHealthcalculatorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using whatever default component DataBindingUtil
    // currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragHealthcalculatorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil.inflate returns the base ViewDataBinding type. The cast holds because the
    // binding created for R.layout.frag_healthcalculator_new has this type; any other result would
    // throw ClassCastException.
    return (FragHealthcalculatorNewBinding)DataBindingUtil.inflate(inflater, R.layout.frag_healthcalculator_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached and gets no parent layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragHealthcalculatorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragHealthcalculatorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Same as the parent-taking overload with root null and attachToRoot false.
    return (FragHealthcalculatorNewBinding)DataBindingUtil.inflate(inflater, R.layout.frag_healthcalculator_new, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated, for example by a fragment, without inflating
   * again. Uses the default component.
   */
  public static FragHealthcalculatorNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragHealthcalculatorNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Goes through ViewDataBinding's static bind with the fixed layout id, so the view must have
    // come from frag_healthcalculator_new for the returned binding to be of this type.
    return (FragHealthcalculatorNewBinding)bind(component, view, R.layout.frag_healthcalculator_new);
  }
}
