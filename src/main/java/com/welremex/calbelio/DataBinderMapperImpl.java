/*
 * Resolves Android data-binding objects for the app's layouts. Given a layout resource id and an
 * inflated root view, getDataBinder looks the id up in LAYOUT_IDS to get an index from 1 to 77. It
 * then reads the root view's tag string and constructs the binding class tied to that tag.
 * getLayoutId works the other way, turning a tag back into a layout id through the
 * InnerLayoutIdLookup map; two layouts there have both a "layout/" and a "layout-land/" tag.
 * Layout ids not in the table yield null, and collectDependencies supplies one further mapper that
 * a merging caller can search.
 */
package com.welremex.calbelio;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

import app.databinding.AboutBinding;
import app.databinding.ActionPanelBinding;
import app.databinding.ActionRequiredBindingImpl;
import app.databinding.BottomActionsBinding;
import app.databinding.ButtonRecyclerBindingImpl;
import app.databinding.ButtonTextBindingImpl;
import app.databinding.CardTitleBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.ComposeLayoutBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.DatePickerDialogBinding2;
import app.databinding.DatePickerDialogBindingImpl;
import app.databinding.DeviceRowBinding;
import app.databinding.DeviceScanBinding;
import app.databinding.DialogBinding;
import app.databinding.DrawerMainBinding;
import app.databinding.EcgChartsBindingImpl;
import app.databinding.EcgDetailBinding;
import app.databinding.EcgDetailBinding2;
import app.databinding.SyveRenBinding2;
import app.databinding.SyveRenBindingImpl;
import app.databinding.EcgResultBinding;
import app.databinding.ElectrodeGuideBindingImpl;
import app.databinding.ElectrodePlacementBinding;
import app.databinding.EmailFormBinding2;
import app.databinding.EmailFormBindingImpl;
import app.databinding.ErrorDialogBinding;
import app.databinding.FeedbackBinding;
import app.databinding.WizardProgressBinding4;
import app.databinding.ProgressBinding;
import app.databinding.WebViewBindingImpl;
import app.databinding.ProfileFormBinding;
import app.databinding.ProfilesScreenBinding;
import app.databinding.RemarkEditBinding;
import app.databinding.SettingsBinding;
import app.databinding.EmailNotificationsBinding;
import app.databinding.WizardProgressPlainBinding;
import app.databinding.SingleLayoutBinding;
import app.databinding.SymptomsBinding;
import app.databinding.LoadingBinding;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.GenderBinding;
import app.databinding.GuidanceBinding;
import app.databinding.ImageWizardBinding;
import app.databinding.InfoCardBinding;
import app.databinding.InstructionStepsBinding;
import app.databinding.EcgChartBinding;
import app.databinding.ImageBinding;
import app.databinding.LanguageSelectionBindingImpl;
import app.databinding.LeadPagerBindingImpl;
import app.databinding.LinearLayoutBindingImpl;
import app.databinding.LoginBinding;
import app.databinding.EcgItemBindingImpl;
import app.databinding.EcgIntervalsBinding;
import app.databinding.DialogMessageBinding;
import app.databinding.MessagesBindingImpl;
import app.databinding.MetricItemBinding;
import app.databinding.OkDialogBinding;
import app.databinding.PhotoViewBinding;
import app.databinding.PhotoViewBinding2;
import app.databinding.PlaceholderBinding;
import app.databinding.ReferenceProfileBinding;
import app.databinding.EmailDateBindingImpl;
import app.databinding.TitleSubtitleBinding;
import app.databinding.SizeSelectionBinding;
import app.databinding.StatusBannerBindingImpl;
import app.databinding.StepButtonsBinding;
import app.databinding.CheckBoxItemBinding;
import app.databinding.TableLayoutBinding;
import app.databinding.TermsAgreeBinding;
import app.databinding.ButtonsBinding;
import app.databinding.SingleButtonBinding2;
import app.databinding.TitleBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ToolbarIconsBinding;
import app.databinding.UnseenEcgBinding;
import app.databinding.ViewPagerRhythmBinding;
import app.databinding.WebViewBinding2;
import app.databinding.WizardProgressBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and is filled once during class initialisation. Instances carry no fields of
 * their own, so every instance resolves the same ids and tags. Adding a layout means keeping three
 * places in step: a put in LAYOUT_IDS, a case in the single-view getDataBinder, and an entry in
 * InnerLayoutIdLookup.sKeys.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal indices used by getDataBinder.
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(77);
  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a key that was never put.
    // getDataBinder treats 0 as a layout this mapper does not handle, so no real entry may use
    // index 0.
    LAYOUT_IDS.put(R.layout.actions_ecg_data_view, 1);
    LAYOUT_IDS.put(R.layout.activity_home, 2);
    LAYOUT_IDS.put(R.layout.activity_quality_check, 3);
    LAYOUT_IDS.put(R.layout.black_layout, 4);
    LAYOUT_IDS.put(R.layout.bluetooth_device_item, 5);
    LAYOUT_IDS.put(R.layout.bottom_wizard_progress, 6);
    LAYOUT_IDS.put(R.layout.bullet_point_text, 7);
    LAYOUT_IDS.put(R.layout.custom_date_picker_dialog_layout, 8);
    LAYOUT_IDS.put(R.layout.custom_date_picker_view_layout, 9);
    LAYOUT_IDS.put(R.layout.custom_tool_bar, 10);
    LAYOUT_IDS.put(R.layout.ecg_item_dialog, 11);
    LAYOUT_IDS.put(R.layout.ecg_list_dialog_layout, 12);
    LAYOUT_IDS.put(R.layout.ecg_send_dialog, 13);
    LAYOUT_IDS.put(R.layout.ecg_status_bar, 14);
    // ecg_view_pager_item has one resource id but two tag variants, portrait and landscape. This
    // single index 15 leads to a switch case that picks the binding class by tag.
    LAYOUT_IDS.put(R.layout.ecg_view_pager_item, 15);
    LAYOUT_IDS.put(R.layout.electrode_ecg_data_view, 16);
    LAYOUT_IDS.put(R.layout.feed_back_container_wrapper_layout, 17);
    LAYOUT_IDS.put(R.layout.findings_ecg_data_view, 18);
    LAYOUT_IDS.put(R.layout.fragment_about, 19);
    LAYOUT_IDS.put(R.layout.fragment_bt_test, 20);
    LAYOUT_IDS.put(R.layout.fragment_change_language, 21);
    LAYOUT_IDS.put(R.layout.fragment_change_pass, 22);
    LAYOUT_IDS.put(R.layout.fragment_compose_test, 23);
    LAYOUT_IDS.put(R.layout.fragment_customer_service, 24);
    LAYOUT_IDS.put(R.layout.fragment_disclaimer, 25);
    LAYOUT_IDS.put(R.layout.fragment_e_c_g_results, 26);
    LAYOUT_IDS.put(R.layout.fragment_ecg_preview, 27);
    LAYOUT_IDS.put(R.layout.fragment_ecg_unreadable, 28);
    LAYOUT_IDS.put(R.layout.fragment_ecgs_list, 29);
    LAYOUT_IDS.put(R.layout.fragment_electrode_dialog, 30);
    LAYOUT_IDS.put(R.layout.fragment_electrode_not_connected_dialog, 31);
    LAYOUT_IDS.put(R.layout.fragment_electrodes, 32);
    LAYOUT_IDS.put(R.layout.fragment_error_dialog, 33);
    LAYOUT_IDS.put(R.layout.fragment_forget_pass, 34);
    // Index 35 is the other layout with a landscape variant. As with 15, the index is shared and
    // the root view's tag decides which binding is built.
    LAYOUT_IDS.put(R.layout.fragment_full_screen_e_c_g_results, 35);
    LAYOUT_IDS.put(R.layout.fragment_fw_update_dialog_layout, 36);
    LAYOUT_IDS.put(R.layout.fragment_get_ready, 37);
    LAYOUT_IDS.put(R.layout.fragment_guidance_dialog, 38);
    LAYOUT_IDS.put(R.layout.fragment_guidance_test_dialog, 39);
    LAYOUT_IDS.put(R.layout.fragment_have_smart_heart, 40);
    LAYOUT_IDS.put(R.layout.fragment_help, 41);
    LAYOUT_IDS.put(R.layout.fragment_home, 42);
    LAYOUT_IDS.put(R.layout.fragment_identify_chest_size, 43);
    LAYOUT_IDS.put(R.layout.fragment_information, 44);
    LAYOUT_IDS.put(R.layout.fragment_login, 45);
    LAYOUT_IDS.put(R.layout.fragment_ixranix_instructions, 46);
    LAYOUT_IDS.put(R.layout.fragment_pairing_instruction, 47);
    LAYOUT_IDS.put(R.layout.fragment_password_expired_dialog, 48);
    LAYOUT_IDS.put(R.layout.fragment_performing_e_c_g, 49);
    LAYOUT_IDS.put(R.layout.fragment_place_the_calbelio, 50);
    LAYOUT_IDS.put(R.layout.fragment_position_electrode, 51);
    LAYOUT_IDS.put(R.layout.fragment_preview_dialog, 52);
    LAYOUT_IDS.put(R.layout.fragment_privacy, 53);
    LAYOUT_IDS.put(R.layout.fragment_profile, 54);
    LAYOUT_IDS.put(R.layout.fragment_profiles_list, 55);
    LAYOUT_IDS.put(R.layout.fragment_remarks, 56);
    LAYOUT_IDS.put(R.layout.fragment_settings, 57);
    LAYOUT_IDS.put(R.layout.fragment_share_e_c_g, 58);
    LAYOUT_IDS.put(R.layout.fragment_sitting_position, 59);
    LAYOUT_IDS.put(R.layout.fragment_splash, 60);
    LAYOUT_IDS.put(R.layout.fragment_symptoms, 61);
    LAYOUT_IDS.put(R.layout.fragment_test_view_layout, 62);
    LAYOUT_IDS.put(R.layout.fragment_update_firmware_dialog_2, 63);
    LAYOUT_IDS.put(R.layout.item_chart, 64);
    LAYOUT_IDS.put(R.layout.item_image, 65);
    LAYOUT_IDS.put(R.layout.loading_dialog_layout, 66);
    LAYOUT_IDS.put(R.layout.make_shadow_on_feedback_view_layout, 67);
    LAYOUT_IDS.put(R.layout.measurements_ecg_data_view, 68);
    LAYOUT_IDS.put(R.layout.message_container, 69);
    LAYOUT_IDS.put(R.layout.number_with_unit, 70);
    LAYOUT_IDS.put(R.layout.profile_item, 71);
    LAYOUT_IDS.put(R.layout.share_email_item, 72);
    LAYOUT_IDS.put(R.layout.simple_ecg_data_view, 73);
    LAYOUT_IDS.put(R.layout.symptom_item, 74);
    LAYOUT_IDS.put(R.layout.test_frag_1, 75);
    LAYOUT_IDS.put(R.layout.test_frag_2, 76);
    // Index 77 is the last one and equals the initial capacity given to the SparseIntArray, so
    // filling the table needs no resize. A new layout would take index 78 and need a matching case
    // 78 in getDataBinder, or it would silently resolve to null.
    LAYOUT_IDS.put(R.layout.tool_tip_view_layout, 77);
  }

  /**
   * Resolves the binding for a single-root layout in three steps: id to index through LAYOUT_IDS,
   * a required tag on the root, then an exact tag match inside that index's case. The outcomes are
   * a newly constructed binding on every successful call, null for an unknown layout,
   * RuntimeException for a missing tag, and IllegalArgumentException for a wrong tag. The
   * component argument is handed unchanged to the binding constructor.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Turns the resource id into the switch index, or 0 for an id never put in the static block.
    // Example: R.layout.fragment_login gives 45. An id that is not in the table gives 0, and the
    // method returns null without ever reading the view's tag.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names the layout folder and file plus a "_0" suffix, e.g.
      // "layout/fragment_login_0". It is the only thing that tells apart variants sharing one
      // resource id.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding class. The method
      // throws here rather than return null, which a caller would read as "layout not handled by
      // this mapper".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with String.equals on the literal, so a tag that is not a String fails
      // every check in its case and reaches that case's throw. So does a String belonging to
      // another layout.
      switch(localizedLayoutId) {
        case  1: {
          // Pattern shared by the cases: an exact tag match constructs the binding from the
          // component and the root view. Anything else falls through to an
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/actions_ecg_data_view_0".equals(tag)) {
            return new ActionRequiredBindingImpl(component, view);
          }
          // The message includes the tag actually found. That shows at once when a view inflated
          // from one layout was passed with another layout's id, or when a layout folder variant
          // is not listed in this case.
          throw new IllegalArgumentException("The tag for actions_ecg_data_view is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_home_0".equals(tag)) {
            return new DrawerMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_quality_check_0".equals(tag)) {
            return new ButtonRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quality_check is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/black_layout_0".equals(tag)) {
            return new PlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for black_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/bluetooth_device_item_0".equals(tag)) {
            return new DeviceRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bluetooth_device_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/bottom_wizard_progress_0".equals(tag)) {
            return new StepButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_wizard_progress is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/bullet_point_text_0".equals(tag)) {
            return new UnseenEcgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bullet_point_text is invalid. Received: " + tag);
        }
        case  8: {
          // custom_date_picker_dialog_layout (index 8) and custom_date_picker_view_layout (index
          // 9) have separate indices and different binding classes. Passing the dialog's layout id
          // together with a root inflated from the view layout reaches case 8 with tag
          // "layout/custom_date_picker_view_layout_0" and throws.
          if ("layout/custom_date_picker_dialog_layout_0".equals(tag)) {
            return new DatePickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_date_picker_dialog_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/custom_date_picker_view_layout_0".equals(tag)) {
            return new DatePickerDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_date_picker_view_layout is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/custom_tool_bar_0".equals(tag)) {
            return new ToolbarIconsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tool_bar is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/ecg_item_dialog_0".equals(tag)) {
            return new EcgDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for ecg_item_dialog is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/ecg_list_dialog_layout_0".equals(tag)) {
            return new SyveRenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for ecg_list_dialog_layout is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/ecg_send_dialog_0".equals(tag)) {
            return new OkDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ecg_send_dialog is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/ecg_status_bar_0".equals(tag)) {
            return new StatusBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ecg_status_bar is invalid. Received: " + tag);
        }
        case  15: {
          // Two tags lead to index 15: "layout-land/ecg_view_pager_item_0" gives
          // ViewPagerRhythmBinding, and "layout/ecg_view_pager_item_0" gives LeadPagerBindingImpl.
          // The order of the two checks does not change the outcome, because the strings are
          // distinct exact matches. Any other folder prefix matches neither and throws below.
          if ("layout-land/ecg_view_pager_item_0".equals(tag)) {
            return new ViewPagerRhythmBinding(component, view);
          }
          if ("layout/ecg_view_pager_item_0".equals(tag)) {
            return new LeadPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ecg_view_pager_item is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/electrode_ecg_data_view_0".equals(tag)) {
            return new ElectrodeGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for electrode_ecg_data_view is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/feed_back_container_wrapper_layout_0".equals(tag)) {
            return new FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_back_container_wrapper_layout is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/findings_ecg_data_view_0".equals(tag)) {
            return new TableLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for findings_ecg_data_view is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_bt_test_0".equals(tag)) {
            return new DeviceScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bt_test is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_change_language_0".equals(tag)) {
            return new LanguageSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_language is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_change_pass_0".equals(tag)) {
            return new ChangePasswordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_pass is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_compose_test_0".equals(tag)) {
            return new ComposeLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compose_test is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_customer_service_0".equals(tag)) {
            return new EmailFormBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_customer_service is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_disclaimer_0".equals(tag)) {
            return new TermsAgreeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_disclaimer is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_e_c_g_results_0".equals(tag)) {
            return new EcgDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_e_c_g_results is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_ecg_preview_0".equals(tag)) {
            return new EcgChartsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ecg_preview is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_ecg_unreadable_0".equals(tag)) {
            return new BottomActionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ecg_unreadable is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_ecgs_list_0".equals(tag)) {
            return new SyveRenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ecgs_list is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_electrode_dialog_0".equals(tag)) {
            return new InfoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_electrode_dialog is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_electrode_not_connected_dialog_0".equals(tag)) {
            return new CardTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_electrode_not_connected_dialog is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_electrodes_0".equals(tag)) {
            return new ElectrodePlacementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_electrodes is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_error_dialog_0".equals(tag)) {
            return new ErrorDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error_dialog is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_forget_pass_0".equals(tag)) {
            return new EmailFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_pass is invalid. Received: " + tag);
        }
        case  35: {
          // Here the portrait tag is tested before the landscape one, the reverse of case 15. With
          // exact matches either order gives the same result: portrait yields PhotoViewBinding and
          // landscape yields PhotoViewBinding2.
          if ("layout/fragment_full_screen_e_c_g_results_0".equals(tag)) {
            return new PhotoViewBinding(component, view);
          }
          if ("layout-land/fragment_full_screen_e_c_g_results_0".equals(tag)) {
            return new PhotoViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_screen_e_c_g_results is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_fw_update_dialog_layout_0".equals(tag)) {
            return new DialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fw_update_dialog_layout is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_get_ready_0".equals(tag)) {
            return new ImageWizardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_get_ready is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/fragment_guidance_dialog_0".equals(tag)) {
            return new GuidanceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guidance_dialog is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/fragment_guidance_test_dialog_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guidance_test_dialog is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/fragment_have_smart_heart_0".equals(tag)) {
            return new ButtonTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_have_smart_heart is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new WebViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new MessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/fragment_identify_chest_size_0".equals(tag)) {
            return new SizeSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_identify_chest_size is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/fragment_information_0".equals(tag)) {
            return new ActionPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
        }
        case  45: {
          // Worked trace: getDataBinder(c, root, R.layout.fragment_login) finds index 45 in
          // LAYOUT_IDS. If the root's tag is "layout/fragment_login_0", it returns a new
          // LoginBinding. A root tagged "layout/fragment_home_0" would instead throw with that tag
          // in the message.
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/fragment_ixranix_instructions_0".equals(tag)) {
            return new WizardProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ixranix_instructions is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/fragment_pairing_instruction_0".equals(tag)) {
            return new InstructionStepsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pairing_instruction is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/fragment_password_expired_dialog_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_expired_dialog is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/fragment_performing_e_c_g_0".equals(tag)) {
            return new EcgResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_performing_e_c_g is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/fragment_place_the_calbelio_0".equals(tag)) {
            return new GenderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_the_calbelio is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/fragment_position_electrode_0".equals(tag)) {
            return new WizardProgressBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_position_electrode is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/fragment_preview_dialog_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preview_dialog is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/fragment_privacy_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/fragment_profiles_list_0".equals(tag)) {
            return new ProfilesScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profiles_list is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/fragment_remarks_0".equals(tag)) {
            return new RemarkEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remarks is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/fragment_share_e_c_g_0".equals(tag)) {
            return new EmailNotificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_e_c_g is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/fragment_sitting_position_0".equals(tag)) {
            return new WizardProgressPlainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sitting_position is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new SingleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/fragment_symptoms_0".equals(tag)) {
            return new SymptomsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_symptoms is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/fragment_test_view_layout_0".equals(tag)) {
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_view_layout is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/fragment_update_firmware_dialog_2_0".equals(tag)) {
            return new ConfirmDialogBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_firmware_dialog_2 is invalid. Received: " + tag);
        }
        case  64: {
          if ("layout/item_chart_0".equals(tag)) {
            return new EcgChartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chart is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/item_image_0".equals(tag)) {
            return new ImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/loading_dialog_layout_0".equals(tag)) {
            return new LinearLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_dialog_layout is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/make_shadow_on_feedback_view_layout_0".equals(tag)) {
            return new EcgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for make_shadow_on_feedback_view_layout is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/measurements_ecg_data_view_0".equals(tag)) {
            return new EcgIntervalsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for measurements_ecg_data_view is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/message_container_0".equals(tag)) {
            return new DialogMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_container is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/number_with_unit_0".equals(tag)) {
            return new MetricItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for number_with_unit is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/profile_item_0".equals(tag)) {
            return new ReferenceProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/share_email_item_0".equals(tag)) {
            return new EmailDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_email_item is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/simple_ecg_data_view_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_ecg_data_view is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/symptom_item_0".equals(tag)) {
            return new CheckBoxItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for symptom_item is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/test_frag_1_0".equals(tag)) {
            return new ButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_frag_1 is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/test_frag_2_0".equals(tag)) {
            return new SingleButtonBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for test_frag_2 is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/tool_tip_view_layout_0".equals(tag)) {
            return new ImageTextBinding(component, view);
          }
          // Last case. The switch has no default, so an index without a case would leave the
          // switch and end at the null return below, exactly like an unknown layout id.
          throw new IllegalArgumentException("The tag for tool_tip_view_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids missing from LAYOUT_IDS and for any index without a case. Null tells
    // the caller this mapper does not own the layout, so a caller merging mappers can go on to the
    // ones from collectDependencies.
    return null;
  }

  /**
   * Lists the mappers to search besides this one. A new list is built on each call, so callers may
   * keep or change it without affecting later calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Sized 1 for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the mapper from androidx.databinding.library.baseAdapters, so that a caller merging
    // mappers also consults it for ids this class returns null for.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Multi-root variant. It does the same index lookup and tag-presence check as the single-view
   * method but constructs no binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no root to read a tag from, so the method returns null before the lookup.
    // Without this check, views[0] below would throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views in the array are never touched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For a known layout, reaching this line means the first root had a tag, and the result is
    // still null. None of the layouts in the switch is handled here as a multi-root binding. An
    // untagged first root of a known layout has already thrown above.
    return null;
  }

  /**
   * Turns a root tag back into its layout id, the reverse of the tag checks in getDataBinder. Both
   * "layout" and "layout-land" tags of a layout give the same id. An unknown or null tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The Integer is unboxed only after the null check, because unboxing null would throw
    // NullPointerException. Example: "layout/item_chart_0" returns R.layout.item_chart, while
    // "layout/item_chart_1" is not a key and gives 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * The layouts bind no observable properties, so the only id is 0, the "_all" id that stands for
   * every property. Any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return localId == 0 ? "_all" : null;
  }

  /**
   * Holder class: the JVM initialises it, and so fills sKeys, only when sKeys is first accessed,
   * which in this file happens only in getLayoutId. Code that only calls getDataBinder never
   * builds the map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 79 entries: one for each of the 77 layouts in LAYOUT_IDS, plus the landscape tags of
     * ecg_view_pager_item and fragment_full_screen_e_c_g_results. With the default 0.75 load
     * factor, a requested capacity of 79 rounds up to a table of 128 with a resize threshold of
     * 96, so every put fits without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Keys are the same tag strings the switch in getDataBinder compares against. Renaming a
      // tag, or adding a layout folder variant, means changing both places or the two directions
      // of lookup disagree.
      sKeys.put("layout/actions_ecg_data_view_0", R.layout.actions_ecg_data_view);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_quality_check_0", R.layout.activity_quality_check);
      sKeys.put("layout/black_layout_0", R.layout.black_layout);
      sKeys.put("layout/bluetooth_device_item_0", R.layout.bluetooth_device_item);
      sKeys.put("layout/bottom_wizard_progress_0", R.layout.bottom_wizard_progress);
      sKeys.put("layout/bullet_point_text_0", R.layout.bullet_point_text);
      sKeys.put("layout/custom_date_picker_dialog_layout_0", R.layout.custom_date_picker_dialog_layout);
      sKeys.put("layout/custom_date_picker_view_layout_0", R.layout.custom_date_picker_view_layout);
      sKeys.put("layout/custom_tool_bar_0", R.layout.custom_tool_bar);
      sKeys.put("layout/ecg_item_dialog_0", R.layout.ecg_item_dialog);
      sKeys.put("layout/ecg_list_dialog_layout_0", R.layout.ecg_list_dialog_layout);
      sKeys.put("layout/ecg_send_dialog_0", R.layout.ecg_send_dialog);
      sKeys.put("layout/ecg_status_bar_0", R.layout.ecg_status_bar);
      // Both variants of ecg_view_pager_item map to one id, so the id alone cannot say which was
      // inflated. Only the tag, as checked in getDataBinder, does.
      sKeys.put("layout-land/ecg_view_pager_item_0", R.layout.ecg_view_pager_item);
      sKeys.put("layout/ecg_view_pager_item_0", R.layout.ecg_view_pager_item);
      sKeys.put("layout/electrode_ecg_data_view_0", R.layout.electrode_ecg_data_view);
      sKeys.put("layout/feed_back_container_wrapper_layout_0", R.layout.feed_back_container_wrapper_layout);
      sKeys.put("layout/findings_ecg_data_view_0", R.layout.findings_ecg_data_view);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_bt_test_0", R.layout.fragment_bt_test);
      sKeys.put("layout/fragment_change_language_0", R.layout.fragment_change_language);
      sKeys.put("layout/fragment_change_pass_0", R.layout.fragment_change_pass);
      sKeys.put("layout/fragment_compose_test_0", R.layout.fragment_compose_test);
      sKeys.put("layout/fragment_customer_service_0", R.layout.fragment_customer_service);
      sKeys.put("layout/fragment_disclaimer_0", R.layout.fragment_disclaimer);
      sKeys.put("layout/fragment_e_c_g_results_0", R.layout.fragment_e_c_g_results);
      sKeys.put("layout/fragment_ecg_preview_0", R.layout.fragment_ecg_preview);
      sKeys.put("layout/fragment_ecg_unreadable_0", R.layout.fragment_ecg_unreadable);
      sKeys.put("layout/fragment_ecgs_list_0", R.layout.fragment_ecgs_list);
      sKeys.put("layout/fragment_electrode_dialog_0", R.layout.fragment_electrode_dialog);
      sKeys.put("layout/fragment_electrode_not_connected_dialog_0", R.layout.fragment_electrode_not_connected_dialog);
      sKeys.put("layout/fragment_electrodes_0", R.layout.fragment_electrodes);
      sKeys.put("layout/fragment_error_dialog_0", R.layout.fragment_error_dialog);
      sKeys.put("layout/fragment_forget_pass_0", R.layout.fragment_forget_pass);
      sKeys.put("layout/fragment_full_screen_e_c_g_results_0", R.layout.fragment_full_screen_e_c_g_results);
      // Same pairing as for ecg_view_pager_item: the portrait and landscape tags share
      // R.layout.fragment_full_screen_e_c_g_results.
      sKeys.put("layout-land/fragment_full_screen_e_c_g_results_0", R.layout.fragment_full_screen_e_c_g_results);
      sKeys.put("layout/fragment_fw_update_dialog_layout_0", R.layout.fragment_fw_update_dialog_layout);
      sKeys.put("layout/fragment_get_ready_0", R.layout.fragment_get_ready);
      sKeys.put("layout/fragment_guidance_dialog_0", R.layout.fragment_guidance_dialog);
      sKeys.put("layout/fragment_guidance_test_dialog_0", R.layout.fragment_guidance_test_dialog);
      sKeys.put("layout/fragment_have_smart_heart_0", R.layout.fragment_have_smart_heart);
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_identify_chest_size_0", R.layout.fragment_identify_chest_size);
      sKeys.put("layout/fragment_information_0", R.layout.fragment_information);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_ixranix_instructions_0", R.layout.fragment_ixranix_instructions);
      sKeys.put("layout/fragment_pairing_instruction_0", R.layout.fragment_pairing_instruction);
      sKeys.put("layout/fragment_password_expired_dialog_0", R.layout.fragment_password_expired_dialog);
      sKeys.put("layout/fragment_performing_e_c_g_0", R.layout.fragment_performing_e_c_g);
      sKeys.put("layout/fragment_place_the_calbelio_0", R.layout.fragment_place_the_calbelio);
      sKeys.put("layout/fragment_position_electrode_0", R.layout.fragment_position_electrode);
      sKeys.put("layout/fragment_preview_dialog_0", R.layout.fragment_preview_dialog);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profiles_list_0", R.layout.fragment_profiles_list);
      sKeys.put("layout/fragment_remarks_0", R.layout.fragment_remarks);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_share_e_c_g_0", R.layout.fragment_share_e_c_g);
      sKeys.put("layout/fragment_sitting_position_0", R.layout.fragment_sitting_position);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_symptoms_0", R.layout.fragment_symptoms);
      sKeys.put("layout/fragment_test_view_layout_0", R.layout.fragment_test_view_layout);
      sKeys.put("layout/fragment_update_firmware_dialog_2_0", R.layout.fragment_update_firmware_dialog_2);
      sKeys.put("layout/item_chart_0", R.layout.item_chart);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/loading_dialog_layout_0", R.layout.loading_dialog_layout);
      sKeys.put("layout/make_shadow_on_feedback_view_layout_0", R.layout.make_shadow_on_feedback_view_layout);
      sKeys.put("layout/measurements_ecg_data_view_0", R.layout.measurements_ecg_data_view);
      sKeys.put("layout/message_container_0", R.layout.message_container);
      sKeys.put("layout/number_with_unit_0", R.layout.number_with_unit);
      sKeys.put("layout/profile_item_0", R.layout.profile_item);
      sKeys.put("layout/share_email_item_0", R.layout.share_email_item);
      sKeys.put("layout/simple_ecg_data_view_0", R.layout.simple_ecg_data_view);
      sKeys.put("layout/symptom_item_0", R.layout.symptom_item);
      sKeys.put("layout/test_frag_1_0", R.layout.test_frag_1);
      sKeys.put("layout/test_frag_2_0", R.layout.test_frag_2);
      // Last entry. Its layout is index 77 in LAYOUT_IDS and case 77 in getDataBinder, so all
      // three tables end on the same layout.
      sKeys.put("layout/tool_tip_view_layout_0", R.layout.tool_tip_view_layout);
    }
  }
}
