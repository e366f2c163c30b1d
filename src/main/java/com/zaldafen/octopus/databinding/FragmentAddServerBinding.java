/*
 * Binds the fragment_add_server form, whose root is a ScrollView, to typed fields. inflate builds
 * the tree from that layout and passes its root to bind. bind looks up twenty-six child views one
 * after another and hands them, with the root, to the private constructor. The children are two
 * TextViews, four Buttons, ten Material TextInputEditText fields and ten TextInputLayout views
 * named as their labels, including two parallel preheat groups. The binding holds no state beyond
 * these final view references.
 */
package com.zaldafen.octopus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zaldafen.octopus.R;

public final class FragmentAddServerBinding implements ViewBinding {
  /**
   * The inflated ScrollView root, returned as is by getRoot; it is not among the twenty-six
   * looked-up children.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First view bind looks up; a layout lacking it fails before any other child is checked.
   */
  @NonNull
  public final TextView apiTextview;

  /**
   * Bound to the id btn_GetAPI, whose mixed case carries into the field name.
   */
  @NonNull
  public final Button btnGetAPI;

  @NonNull
  public final Button cancelAction;

  @NonNull
  public final Button deleteAction;

  /**
   * Editable field for item_api. Its TextInputLayout counterpart is the separate field
   * itemApiLabel, bound from its own id, so either can be missing on its own.
   */
  @NonNull
  public final TextInputEditText itemApi;

  @NonNull
  public final TextInputLayout itemApiLabel;

  /**
   * Looked up right after itemApiLabel; lookup follows id names, with edit fields and layouts
   * interleaved rather than grouped by type.
   */
  @NonNull
  public final TextInputEditText itemName;

  @NonNull
  public final TextInputLayout itemNameLabel;

  @NonNull
  public final TextInputEditText itemUrl;

  @NonNull
  public final TextInputLayout itemUrlLabel;

  /**
   * Comes before orderweight in bind's lookup order, so if both are missing the error names
   * orderlabel.
   */
  @NonNull
  public final TextInputLayout orderlabel;

  @NonNull
  public final TextInputEditText orderweight;

  /**
   * First of six preheat1 fields (three edit fields, three layouts), matched by a preheat2 set of
   * six; the two sets line up one to one in type and in bind's lookup order.
   */
  @NonNull
  public final TextInputEditText preheat1Bed;

  @NonNull
  public final TextInputLayout preheat1BedLabel;

  @NonNull
  public final TextInputLayout preheat1Label;

  @NonNull
  public final TextInputEditText preheat1Name;

  @NonNull
  public final TextInputEditText preheat1Temp;

  @NonNull
  public final TextInputLayout preheat1TempLabel;

  @NonNull
  public final TextInputEditText preheat2Bed;

  @NonNull
  public final TextInputLayout preheat2BedLabel;

  @NonNull
  public final TextInputLayout preheat2Label;

  @NonNull
  public final TextInputEditText preheat2Name;

  @NonNull
  public final TextInputEditText preheat2Temp;

  @NonNull
  public final TextInputLayout preheat2TempLabel;

  /**
   * One of four buttons, with btnGetAPI, cancelAction and deleteAction; this class only looks them
   * up and sets no listeners.
   */
  @NonNull
  public final Button saveAction;

  /**
   * Last in lookup order, so its absence is reported only if all twenty-five earlier views were
   * found.
   */
  @NonNull
  public final TextView textView8;

  /**
   * Private and called only from bind after every lookup succeeds, so each field of a live binding
   * is non-null and, being final, never reassigned.
   */
  private FragmentAddServerBinding(@NonNull ScrollView rootView, @NonNull TextView apiTextview,
      @NonNull Button btnGetAPI, @NonNull Button cancelAction, @NonNull Button deleteAction,
      @NonNull TextInputEditText itemApi, @NonNull TextInputLayout itemApiLabel,
      @NonNull TextInputEditText itemName, @NonNull TextInputLayout itemNameLabel,
      @NonNull TextInputEditText itemUrl, @NonNull TextInputLayout itemUrlLabel,
      @NonNull TextInputLayout orderlabel, @NonNull TextInputEditText orderweight,
      @NonNull TextInputEditText preheat1Bed, @NonNull TextInputLayout preheat1BedLabel,
      @NonNull TextInputLayout preheat1Label, @NonNull TextInputEditText preheat1Name,
      @NonNull TextInputEditText preheat1Temp, @NonNull TextInputLayout preheat1TempLabel,
      @NonNull TextInputEditText preheat2Bed, @NonNull TextInputLayout preheat2BedLabel,
      @NonNull TextInputLayout preheat2Label, @NonNull TextInputEditText preheat2Name,
      @NonNull TextInputEditText preheat2Temp, @NonNull TextInputLayout preheat2TempLabel,
      @NonNull Button saveAction, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.apiTextview = apiTextview;
    this.btnGetAPI = btnGetAPI;
    this.cancelAction = cancelAction;
    this.deleteAction = deleteAction;
    this.itemApi = itemApi;
    this.itemApiLabel = itemApiLabel;
    this.itemName = itemName;
    this.itemNameLabel = itemNameLabel;
    this.itemUrl = itemUrl;
    this.itemUrlLabel = itemUrlLabel;
    this.orderlabel = orderlabel;
    this.orderweight = orderweight;
    this.preheat1Bed = preheat1Bed;
    this.preheat1BedLabel = preheat1BedLabel;
    this.preheat1Label = preheat1Label;
    this.preheat1Name = preheat1Name;
    this.preheat1Temp = preheat1Temp;
    this.preheat1TempLabel = preheat1TempLabel;
    this.preheat2Bed = preheat2Bed;
    this.preheat2BedLabel = preheat2BedLabel;
    this.preheat2Label = preheat2Label;
    this.preheat2Name = preheat2Name;
    this.preheat2Temp = preheat2Temp;
    this.preheat2TempLabel = preheat2TempLabel;
    this.saveAction = saveAction;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView type, narrowing the ViewBinding return type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentAddServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only shapes layout parameters, and
    // attaching is done below, so that the view passed to bind is the inflated root rather than
    // the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddServerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    // Each step sets id before its lookup, so at a break id holds exactly the view that failed and
    // later views are not searched. For example, if item_url and save_action are both absent, the
    // checks stop at item_url and only it is named.
    missingId: {
      id = R.id.api_textview;
      TextView apiTextview = ViewBindings.findChildViewById(rootView, id);
      if (apiTextview == null) {
        break missingId;
      }

      id = R.id.btn_GetAPI;
      Button btnGetAPI = ViewBindings.findChildViewById(rootView, id);
      if (btnGetAPI == null) {
        break missingId;
      }

      id = R.id.cancel_action;
      Button cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.delete_action;
      Button deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.item_api;
      TextInputEditText itemApi = ViewBindings.findChildViewById(rootView, id);
      if (itemApi == null) {
        break missingId;
      }

      id = R.id.item_api_label;
      TextInputLayout itemApiLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemApiLabel == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextInputEditText itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_name_label;
      TextInputLayout itemNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemNameLabel == null) {
        break missingId;
      }

      id = R.id.item_url;
      TextInputEditText itemUrl = ViewBindings.findChildViewById(rootView, id);
      if (itemUrl == null) {
        break missingId;
      }

      id = R.id.item_url_label;
      TextInputLayout itemUrlLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemUrlLabel == null) {
        break missingId;
      }

      id = R.id.orderlabel;
      TextInputLayout orderlabel = ViewBindings.findChildViewById(rootView, id);
      if (orderlabel == null) {
        break missingId;
      }

      id = R.id.orderweight;
      TextInputEditText orderweight = ViewBindings.findChildViewById(rootView, id);
      if (orderweight == null) {
        break missingId;
      }

      id = R.id.preheat1_bed;
      TextInputEditText preheat1Bed = ViewBindings.findChildViewById(rootView, id);
      if (preheat1Bed == null) {
        break missingId;
      }

      id = R.id.preheat1_bed_label;
      TextInputLayout preheat1BedLabel = ViewBindings.findChildViewById(rootView, id);
      if (preheat1BedLabel == null) {
        break missingId;
      }

      id = R.id.preheat1_label;
      TextInputLayout preheat1Label = ViewBindings.findChildViewById(rootView, id);
      if (preheat1Label == null) {
        break missingId;
      }

      id = R.id.preheat1_name;
      TextInputEditText preheat1Name = ViewBindings.findChildViewById(rootView, id);
      if (preheat1Name == null) {
        break missingId;
      }

      id = R.id.preheat1_temp;
      TextInputEditText preheat1Temp = ViewBindings.findChildViewById(rootView, id);
      if (preheat1Temp == null) {
        break missingId;
      }

      id = R.id.preheat1_temp_label;
      TextInputLayout preheat1TempLabel = ViewBindings.findChildViewById(rootView, id);
      if (preheat1TempLabel == null) {
        break missingId;
      }

      id = R.id.preheat2_bed;
      TextInputEditText preheat2Bed = ViewBindings.findChildViewById(rootView, id);
      if (preheat2Bed == null) {
        break missingId;
      }

      id = R.id.preheat2_bed_label;
      TextInputLayout preheat2BedLabel = ViewBindings.findChildViewById(rootView, id);
      if (preheat2BedLabel == null) {
        break missingId;
      }

      id = R.id.preheat2_label;
      TextInputLayout preheat2Label = ViewBindings.findChildViewById(rootView, id);
      if (preheat2Label == null) {
        break missingId;
      }

      id = R.id.preheat2_name;
      TextInputEditText preheat2Name = ViewBindings.findChildViewById(rootView, id);
      if (preheat2Name == null) {
        break missingId;
      }

      id = R.id.preheat2_temp;
      TextInputEditText preheat2Temp = ViewBindings.findChildViewById(rootView, id);
      if (preheat2Temp == null) {
        break missingId;
      }

      id = R.id.preheat2_temp_label;
      TextInputLayout preheat2TempLabel = ViewBindings.findChildViewById(rootView, id);
      if (preheat2TempLabel == null) {
        break missingId;
      }

      id = R.id.save_action;
      Button saveAction = ViewBindings.findChildViewById(rootView, id);
      if (saveAction == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all lookups, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentAddServerBinding((ScrollView) rootView, apiTextview, btnGetAPI,
          cancelAction, deleteAction, itemApi, itemApiLabel, itemName, itemNameLabel, itemUrl,
          itemUrlLabel, orderlabel, orderweight, preheat1Bed, preheat1BedLabel, preheat1Label,
          preheat1Name, preheat1Temp, preheat1TempLabel, preheat2Bed, preheat2BedLabel,
          preheat2Label, preheat2Name, preheat2Temp, preheat2TempLabel, saveAction, textView8);
    }
    // getResourceName gives package:type/entry, so the message reads, for example, "Missing
    // required view with ID: com.zaldafen.octopus:id/save_action".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so bind declares no exception and a caller
    // meets it only at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
