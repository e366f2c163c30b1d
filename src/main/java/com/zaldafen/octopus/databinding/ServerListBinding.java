/*
 * Wraps the server_list layout so that code can reach its views through typed fields instead of
 * repeated findViewById calls. Callers inflate a fresh copy through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated root straight to bind. bind
 * looks up every required view by ID in a fixed order and stops at the first one that is absent,
 * reporting its resource name in a NullPointerException. When all views are found, it hands them
 * to the private constructor. The resulting object holds only final references, and its root
 * LinearLayout is exposed through getRoot.
 */
package com.zaldafen.octopus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zaldafen.octopus.R;

/**
 * Every instance comes from bind, so an instance exists only when all listed views were found
 * under one root. Holding an instance keeps every bound view referenced for as long as the
 * instance is reachable.
 */
public final class ServerListBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object as serverList, because bind
   * passes the root, cast to LinearLayout, for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor from a lookup that bind has already
   * checked against null, so the NonNull marks hold for the whole life of the object. The views
   * belong to the single tree that bind received, so a new inflation needs a new binding.
   */
  @NonNull
  public final TextView babyStepTextView;

  @NonNull
  public final TextView bedtargetText;

  /**
   * Declared as plain View, so only View methods are available without a cast. The same holds for
   * the other View-typed fields, such as divider3 to divider8 and tool0 to tool7.
   */
  @NonNull
  public final View bedtargetbot;

  @NonNull
  public final View bedtargettop;

  @NonNull
  public final TextView bedtempText;

  @NonNull
  public final View bedtempbot;

  @NonNull
  public final View bedtemptop;

  @NonNull
  public final Button btnBabyzDown;

  @NonNull
  public final Button btnBabyzUp;

  @NonNull
  public final Button btnBedPreheat;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnCooldown;

  @NonNull
  public final Button btnEDown;

  @NonNull
  public final Button btnEUp;

  @NonNull
  public final Button btnEndPreheat;

  @NonNull
  public final Button btnPetgPreheat;

  @NonNull
  public final Button btnPlaPreheat;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final Button btnXDown;

  @NonNull
  public final Button btnXUp;

  @NonNull
  public final Button btnYDown;

  @NonNull
  public final Button btnYUp;

  @NonNull
  public final Button btnZDown;

  @NonNull
  public final Button btnZUp;

  @NonNull
  public final Button btnZoffset;

  @NonNull
  public final LinearLayout colorLayout;

  @NonNull
  public final LinearLayout cooldownLayout;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final TextView etargetText;

  @NonNull
  public final View etargetbot;

  @NonNull
  public final View etargettop;

  @NonNull
  public final TextView etempText;

  @NonNull
  public final View etempbot;

  @NonNull
  public final View etemptop;

  /**
   * Comes from the Material components library, so the layout must declare this ID on a
   * FloatingActionButton or a subclass. A plain widget with this ID makes the assignment in bind
   * fail with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton floatingActionButton2;

  /**
   * bind neither sets a range nor attaches a listener on this SeekBar or on speedSb, so both come
   * from the layout or from code run after binding.
   */
  @NonNull
  public final SeekBar flowSb;

  @NonNull
  public final TextView flowTextView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView itemApi;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemUrl;

  @NonNull
  public final LinearLayout preheatLayout;

  @NonNull
  public final LinearLayout prepareLayout;

  @NonNull
  public final TableLayout prepareTable;

  @NonNull
  public final TextView printFilename;

  /**
   * bind sets no maximum or progress, so the bar starts with whatever values the layout declares.
   */
  @NonNull
  public final ProgressBar printProgress;

  @NonNull
  public final LinearLayout printingLayout;

  @NonNull
  public final TextView printtime;

  /**
   * The three radio buttons are bound as separate fields and nothing here groups them. Whether
   * checking one unchecks the others depends on how the layout nests them.
   */
  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio10;

  @NonNull
  public final RadioButton radio100;

  /**
   * Not found by ID: bind fills it with the root itself, so serverList and getRoot return the same
   * LinearLayout, and a change made through either one shows in both.
   */
  @NonNull
  public final LinearLayout serverList;

  @NonNull
  public final LinearLayout settempLayout;

  @NonNull
  public final SeekBar speedSb;

  @NonNull
  public final ScrollView speedSv;

  @NonNull
  public final TextView speedTextView;

  @NonNull
  public final LinearLayout tempLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * tool0 to tool7 are eight separate View fields with no array, so code that handles them by
   * index has to map each index to its field itself.
   */
  @NonNull
  public final View tool0;

  @NonNull
  public final View tool1;

  @NonNull
  public final View tool2;

  @NonNull
  public final View tool3;

  @NonNull
  public final View tool4;

  @NonNull
  public final View tool5;

  @NonNull
  public final View tool6;

  @NonNull
  public final View tool7;

  /**
   * bind attaches no adapter, so the Spinner's entries come either from the layout or from code
   * run after binding.
   */
  @NonNull
  public final Spinner toolSpinner;

  @NonNull
  public final TextView toolTextview;

  /**
   * Last field in the alphabetical order that the fields, the constructor parameters and the
   * lookups in bind all share. Adding a view means adding it in all three places and in the
   * constructor call at the end of bind.
   */
  @NonNull
  public final TableLayout tuneLayout;

  /**
   * Private, so bind is the only way to build an instance. The constructor makes no checks of its
   * own and relies on bind to pass non-null views in exact parameter order; many parameters share
   * a type, so a swapped argument would still compile.
   */
  private ServerListBinding(@NonNull LinearLayout rootView, @NonNull TextView babyStepTextView,
      @NonNull TextView bedtargetText, @NonNull View bedtargetbot, @NonNull View bedtargettop,
      @NonNull TextView bedtempText, @NonNull View bedtempbot, @NonNull View bedtemptop,
      @NonNull Button btnBabyzDown, @NonNull Button btnBabyzUp, @NonNull Button btnBedPreheat,
      @NonNull Button btnConnect, @NonNull Button btnCooldown, @NonNull Button btnEDown,
      @NonNull Button btnEUp, @NonNull Button btnEndPreheat, @NonNull Button btnPetgPreheat,
      @NonNull Button btnPlaPreheat, @NonNull Button btnPrint, @NonNull Button btnStop,
      @NonNull Button btnXDown, @NonNull Button btnXUp, @NonNull Button btnYDown,
      @NonNull Button btnYUp, @NonNull Button btnZDown, @NonNull Button btnZUp,
      @NonNull Button btnZoffset, @NonNull LinearLayout colorLayout,
      @NonNull LinearLayout cooldownLayout, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider7, @NonNull View divider8, @NonNull TextView etargetText,
      @NonNull View etargetbot, @NonNull View etargettop, @NonNull TextView etempText,
      @NonNull View etempbot, @NonNull View etemptop,
      @NonNull FloatingActionButton floatingActionButton2, @NonNull SeekBar flowSb,
      @NonNull TextView flowTextView, @NonNull LinearLayout infoLayout, @NonNull TextView itemApi,
      @NonNull TextView itemName, @NonNull TextView itemStatus, @NonNull TextView itemUrl,
      @NonNull LinearLayout preheatLayout, @NonNull LinearLayout prepareLayout,
      @NonNull TableLayout prepareTable, @NonNull TextView printFilename,
      @NonNull ProgressBar printProgress, @NonNull LinearLayout printingLayout,
      @NonNull TextView printtime, @NonNull RadioButton radio1, @NonNull RadioButton radio10,
      @NonNull RadioButton radio100, @NonNull LinearLayout serverList,
      @NonNull LinearLayout settempLayout, @NonNull SeekBar speedSb, @NonNull ScrollView speedSv,
      @NonNull TextView speedTextView, @NonNull LinearLayout tempLayout, @NonNull TextView textView,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView19,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView9, @NonNull View tool0, @NonNull View tool1, @NonNull View tool2,
      @NonNull View tool3, @NonNull View tool4, @NonNull View tool5, @NonNull View tool6,
      @NonNull View tool7, @NonNull Spinner toolSpinner, @NonNull TextView toolTextview,
      @NonNull TableLayout tuneLayout) {
    // Because every field is final, these assignments are the only place the fields are set, and
    // the instance is fully built before bind returns it.
    this.rootView = rootView;
    this.babyStepTextView = babyStepTextView;
    this.bedtargetText = bedtargetText;
    this.bedtargetbot = bedtargetbot;
    this.bedtargettop = bedtargettop;
    this.bedtempText = bedtempText;
    this.bedtempbot = bedtempbot;
    this.bedtemptop = bedtemptop;
    this.btnBabyzDown = btnBabyzDown;
    this.btnBabyzUp = btnBabyzUp;
    this.btnBedPreheat = btnBedPreheat;
    this.btnConnect = btnConnect;
    this.btnCooldown = btnCooldown;
    this.btnEDown = btnEDown;
    this.btnEUp = btnEUp;
    this.btnEndPreheat = btnEndPreheat;
    this.btnPetgPreheat = btnPetgPreheat;
    this.btnPlaPreheat = btnPlaPreheat;
    this.btnPrint = btnPrint;
    this.btnStop = btnStop;
    this.btnXDown = btnXDown;
    this.btnXUp = btnXUp;
    this.btnYDown = btnYDown;
    this.btnYUp = btnYUp;
    this.btnZDown = btnZDown;
    this.btnZUp = btnZUp;
    this.btnZoffset = btnZoffset;
    this.colorLayout = colorLayout;
    this.cooldownLayout = cooldownLayout;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.etargetText = etargetText;
    this.etargetbot = etargetbot;
    this.etargettop = etargettop;
    this.etempText = etempText;
    this.etempbot = etempbot;
    this.etemptop = etemptop;
    this.floatingActionButton2 = floatingActionButton2;
    this.flowSb = flowSb;
    this.flowTextView = flowTextView;
    this.infoLayout = infoLayout;
    this.itemApi = itemApi;
    this.itemName = itemName;
    this.itemStatus = itemStatus;
    this.itemUrl = itemUrl;
    this.preheatLayout = preheatLayout;
    this.prepareLayout = prepareLayout;
    this.prepareTable = prepareTable;
    this.printFilename = printFilename;
    this.printProgress = printProgress;
    this.printingLayout = printingLayout;
    this.printtime = printtime;
    this.radio1 = radio1;
    this.radio10 = radio10;
    this.radio100 = radio100;
    this.serverList = serverList;
    this.settempLayout = settempLayout;
    this.speedSb = speedSb;
    this.speedSv = speedSv;
    this.speedTextView = speedTextView;
    this.tempLayout = tempLayout;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView19 = textView19;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.tool0 = tool0;
    this.tool1 = tool1;
    this.tool2 = tool2;
    this.tool3 = tool3;
    this.tool4 = tool4;
    this.tool5 = tool5;
    this.tool6 = tool6;
    this.tool7 = tool7;
    this.toolSpinner = toolSpinner;
    this.toolTextview = toolTextview;
    this.tuneLayout = tuneLayout;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows as
   * a covariant override, so callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * For callers without a parent: it passes a null parent and false. The inflated root is then not
   * attached, and LayoutInflater ignores the layout attributes on the layout's root element
   * because there is no parent to resolve them against.
   */
  @NonNull
  public static ServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, because LayoutInflater returns the parent rather
    // than the inflated view when it attaches, and bind needs the server_list root itself. A
    // non-null parent still supplies layout parameters for the root without adding it.
    View root = inflater.inflate(R.layout.server_list, parent, false);
    // Attaching is done by hand after inflating, so the root handed to bind is the same whether or
    // not attaching was requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown while the
    // root is already a child of the parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one inflated by this class. rootView must be a LinearLayout
   * and must contain a descendant of the declared class for each required ID. A missing ID raises
   * NullPointerException, while a view of the wrong class or a root that is not a LinearLayout
   * raises ClassCastException.
   */
  @NonNull
  public static ServerListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent, only the first in this order
      // is named in the exception; the others go unreported until that one is added.
      id = R.id.baby_step_textView;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // ID, which is what lets each lookup end in a break. If the ID occurs more than once, the
      // first match the search reaches is bound.
      TextView babyStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (babyStepTextView == null) {
        break missingId;
      }

      id = R.id.bedtarget_text;
      // Assigning the generic result to a TextView inserts a cast. A view with this ID but an
      // unrelated class therefore fails here with ClassCastException instead of breaking out, and
      // the same applies to every typed lookup below.
      TextView bedtargetText = ViewBindings.findChildViewById(rootView, id);
      if (bedtargetText == null) {
        break missingId;
      }

      id = R.id.bedtargetbot;
      View bedtargetbot = ViewBindings.findChildViewById(rootView, id);
      if (bedtargetbot == null) {
        break missingId;
      }

      id = R.id.bedtargettop;
      View bedtargettop = ViewBindings.findChildViewById(rootView, id);
      if (bedtargettop == null) {
        break missingId;
      }

      id = R.id.bedtemp_text;
      TextView bedtempText = ViewBindings.findChildViewById(rootView, id);
      if (bedtempText == null) {
        break missingId;
      }

      id = R.id.bedtempbot;
      View bedtempbot = ViewBindings.findChildViewById(rootView, id);
      if (bedtempbot == null) {
        break missingId;
      }

      id = R.id.bedtemptop;
      View bedtemptop = ViewBindings.findChildViewById(rootView, id);
      if (bedtemptop == null) {
        break missingId;
      }

      id = R.id.btn_babyz_down;
      Button btnBabyzDown = ViewBindings.findChildViewById(rootView, id);
      if (btnBabyzDown == null) {
        break missingId;
      }

      id = R.id.btn_babyz_up;
      Button btnBabyzUp = ViewBindings.findChildViewById(rootView, id);
      if (btnBabyzUp == null) {
        break missingId;
      }

      id = R.id.btn_bed_preheat;
      Button btnBedPreheat = ViewBindings.findChildViewById(rootView, id);
      if (btnBedPreheat == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_cooldown;
      Button btnCooldown = ViewBindings.findChildViewById(rootView, id);
      if (btnCooldown == null) {
        break missingId;
      }

      id = R.id.btn_e_down;
      Button btnEDown = ViewBindings.findChildViewById(rootView, id);
      if (btnEDown == null) {
        break missingId;
      }

      id = R.id.btn_e_up;
      Button btnEUp = ViewBindings.findChildViewById(rootView, id);
      if (btnEUp == null) {
        break missingId;
      }

      id = R.id.btn_end_preheat;
      Button btnEndPreheat = ViewBindings.findChildViewById(rootView, id);
      if (btnEndPreheat == null) {
        break missingId;
      }

      id = R.id.btn_petg_preheat;
      Button btnPetgPreheat = ViewBindings.findChildViewById(rootView, id);
      if (btnPetgPreheat == null) {
        break missingId;
      }

      id = R.id.btn_pla_preheat;
      Button btnPlaPreheat = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaPreheat == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      Button btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btn_x_down;
      Button btnXDown = ViewBindings.findChildViewById(rootView, id);
      if (btnXDown == null) {
        break missingId;
      }

      id = R.id.btn_x_up;
      Button btnXUp = ViewBindings.findChildViewById(rootView, id);
      if (btnXUp == null) {
        break missingId;
      }

      id = R.id.btn_y_down;
      Button btnYDown = ViewBindings.findChildViewById(rootView, id);
      if (btnYDown == null) {
        break missingId;
      }

      id = R.id.btn_y_up;
      Button btnYUp = ViewBindings.findChildViewById(rootView, id);
      if (btnYUp == null) {
        break missingId;
      }

      id = R.id.btn_z_down;
      Button btnZDown = ViewBindings.findChildViewById(rootView, id);
      if (btnZDown == null) {
        break missingId;
      }

      id = R.id.btn_z_up;
      Button btnZUp = ViewBindings.findChildViewById(rootView, id);
      if (btnZUp == null) {
        break missingId;
      }

      id = R.id.btn_zoffset;
      Button btnZoffset = ViewBindings.findChildViewById(rootView, id);
      if (btnZoffset == null) {
        break missingId;
      }

      // Container layouts are looked up like any other view. Their children are still found by
      // their own IDs through rootView, not through these containers, so moving a view between
      // containers does not affect bind.
      id = R.id.color_layout;
      LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.cooldown_layout;
      LinearLayout cooldownLayout = ViewBindings.findChildViewById(rootView, id);
      if (cooldownLayout == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.etarget_text;
      TextView etargetText = ViewBindings.findChildViewById(rootView, id);
      if (etargetText == null) {
        break missingId;
      }

      id = R.id.etargetbot;
      View etargetbot = ViewBindings.findChildViewById(rootView, id);
      if (etargetbot == null) {
        break missingId;
      }

      id = R.id.etargettop;
      View etargettop = ViewBindings.findChildViewById(rootView, id);
      if (etargettop == null) {
        break missingId;
      }

      id = R.id.etemp_text;
      TextView etempText = ViewBindings.findChildViewById(rootView, id);
      if (etempText == null) {
        break missingId;
      }

      id = R.id.etempbot;
      View etempbot = ViewBindings.findChildViewById(rootView, id);
      if (etempbot == null) {
        break missingId;
      }

      id = R.id.etemptop;
      View etemptop = ViewBindings.findChildViewById(rootView, id);
      if (etemptop == null) {
        break missingId;
      }

      id = R.id.floatingActionButton2;
      FloatingActionButton floatingActionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton2 == null) {
        break missingId;
      }

      id = R.id.flow_sb;
      SeekBar flowSb = ViewBindings.findChildViewById(rootView, id);
      if (flowSb == null) {
        break missingId;
      }

      id = R.id.flow_textView;
      TextView flowTextView = ViewBindings.findChildViewById(rootView, id);
      if (flowTextView == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.item_api;
      TextView itemApi = ViewBindings.findChildViewById(rootView, id);
      if (itemApi == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_url;
      TextView itemUrl = ViewBindings.findChildViewById(rootView, id);
      if (itemUrl == null) {
        break missingId;
      }

      id = R.id.preheat_layout;
      LinearLayout preheatLayout = ViewBindings.findChildViewById(rootView, id);
      if (preheatLayout == null) {
        break missingId;
      }

      id = R.id.prepare_layout;
      LinearLayout prepareLayout = ViewBindings.findChildViewById(rootView, id);
      if (prepareLayout == null) {
        break missingId;
      }

      id = R.id.prepare_table;
      TableLayout prepareTable = ViewBindings.findChildViewById(rootView, id);
      if (prepareTable == null) {
        break missingId;
      }

      id = R.id.print_filename;
      TextView printFilename = ViewBindings.findChildViewById(rootView, id);
      if (printFilename == null) {
        break missingId;
      }

      id = R.id.print_progress;
      ProgressBar printProgress = ViewBindings.findChildViewById(rootView, id);
      if (printProgress == null) {
        break missingId;
      }

      id = R.id.printingLayout;
      LinearLayout printingLayout = ViewBindings.findChildViewById(rootView, id);
      if (printingLayout == null) {
        break missingId;
      }

      id = R.id.printtime;
      TextView printtime = ViewBindings.findChildViewById(rootView, id);
      if (printtime == null) {
        break missingId;
      }

      id = R.id.radio_1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_10;
      RadioButton radio10 = ViewBindings.findChildViewById(rootView, id);
      if (radio10 == null) {
        break missingId;
      }

      id = R.id.radio_100;
      RadioButton radio100 = ViewBindings.findChildViewById(rootView, id);
      if (radio100 == null) {
        break missingId;
      }

      // Taken from the root without an ID lookup or a null check, since rootView is NonNull. If
      // the root is not a LinearLayout, this cast throws ClassCastException, after every lookup up
      // to radio_100 has already run.
      LinearLayout serverList = (LinearLayout) rootView;

      id = R.id.settemp_layout;
      LinearLayout settempLayout = ViewBindings.findChildViewById(rootView, id);
      if (settempLayout == null) {
        break missingId;
      }

      id = R.id.speed_sb;
      SeekBar speedSb = ViewBindings.findChildViewById(rootView, id);
      if (speedSb == null) {
        break missingId;
      }

      id = R.id.speed_sv;
      ScrollView speedSv = ViewBindings.findChildViewById(rootView, id);
      if (speedSv == null) {
        break missingId;
      }

      id = R.id.speed_textView;
      TextView speedTextView = ViewBindings.findChildViewById(rootView, id);
      if (speedTextView == null) {
        break missingId;
      }

      id = R.id.temp_layout;
      LinearLayout tempLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      // The numbered text views follow string order, so textView10 through textView19 are looked
      // up before textView2. If textView12 and textView3 were both missing, the exception would
      // name textView12.
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tool0;
      View tool0 = ViewBindings.findChildViewById(rootView, id);
      if (tool0 == null) {
        break missingId;
      }

      id = R.id.tool1;
      View tool1 = ViewBindings.findChildViewById(rootView, id);
      if (tool1 == null) {
        break missingId;
      }

      id = R.id.tool2;
      View tool2 = ViewBindings.findChildViewById(rootView, id);
      if (tool2 == null) {
        break missingId;
      }

      id = R.id.tool3;
      View tool3 = ViewBindings.findChildViewById(rootView, id);
      if (tool3 == null) {
        break missingId;
      }

      id = R.id.tool4;
      View tool4 = ViewBindings.findChildViewById(rootView, id);
      if (tool4 == null) {
        break missingId;
      }

      id = R.id.tool5;
      View tool5 = ViewBindings.findChildViewById(rootView, id);
      if (tool5 == null) {
        break missingId;
      }

      id = R.id.tool6;
      View tool6 = ViewBindings.findChildViewById(rootView, id);
      if (tool6 == null) {
        break missingId;
      }

      id = R.id.tool7;
      View tool7 = ViewBindings.findChildViewById(rootView, id);
      if (tool7 == null) {
        break missingId;
      }

      id = R.id.tool_spinner;
      Spinner toolSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toolSpinner == null) {
        break missingId;
      }

      id = R.id.tool_textview;
      TextView toolTextview = ViewBindings.findChildViewById(rootView, id);
      if (toolTextview == null) {
        break missingId;
      }

      // Final lookup; reaching the statement after it means every lookup above returned a non-null
      // view of the expected class.
      id = R.id.tuneLayout;
      TableLayout tuneLayout = ViewBindings.findChildViewById(rootView, id);
      if (tuneLayout == null) {
        break missingId;
      }

      // Every local is non-null here, and the second cast of rootView cannot fail, because the
      // same cast for serverList has already succeeded.
      return new ServerListBinding((LinearLayout) rootView, babyStepTextView, bedtargetText,
          bedtargetbot, bedtargettop, bedtempText, bedtempbot, bedtemptop, btnBabyzDown, btnBabyzUp,
          btnBedPreheat, btnConnect, btnCooldown, btnEDown, btnEUp, btnEndPreheat, btnPetgPreheat,
          btnPlaPreheat, btnPrint, btnStop, btnXDown, btnXUp, btnYDown, btnYUp, btnZDown, btnZUp,
          btnZoffset, colorLayout, cooldownLayout, divider3, divider4, divider7, divider8,
          etargetText, etargetbot, etargettop, etempText, etempbot, etemptop, floatingActionButton2,
          flowSb, flowTextView, infoLayout, itemApi, itemName, itemStatus, itemUrl, preheatLayout,
          prepareLayout, prepareTable, printFilename, printProgress, printingLayout, printtime,
          radio1, radio10, radio100, serverList, settempLayout, speedSb, speedSv, speedTextView,
          tempLayout, textView, textView10, textView11, textView12, textView13, textView14,
          textView19, textView2, textView3, textView4, textView5, textView6, textView7, textView9,
          tool0, tool1, tool2, tool3, tool4, tool5, tool6, tool7, toolSpinner, toolTextview,
          tuneLayout);
    }
    // Only reached through a break, so id still holds the ID of the first view that was not found.
    // getResourceName returns the full package:type/entry form. For example, a missing print
    // button gives the message "Missing required view with ID:
    // com.zaldafen.octopus:id/btn_print".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate methods are not
    // forced to catch it. The message names the layout resource ID rather than the Java field,
    // which points straight at the entry to look for in the server_list XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
