/*
 * Maps Android layout resource ids and view tags to the binding classes that wrap inflated layouts
 * for data binding. A caller passes a layout id. getDataBinder turns it into a dense internal id
 * (1 to 71) through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view carries a tag, and picks
 * one of two switch methods by blocks of 50 ids. Each switch case compares the tag with the
 * expected "layout/..._0" string, or a "layout-land/..._0" string for two layouts, and builds the
 * matching BindingImpl, throwing when the tag does not match. getLayoutId goes the other way, from
 * tag string to layout id, and convertBrIdToString turns binding variable ids into their names.
 * All lookup tables are static, filled once in static initializers, and nothing in this class
 * writes to them after that.
 */
package com.obtadex.datumgroup.gis_ro_new;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtadex.datumgroup.gis_ro_new.databinding.BzListChildItemBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.BzListParentItemBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.CardHeaderBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.FilterWidgetChoicesBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentImageTablesBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentMapToolsBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentMapToolsBindingLandImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentNewsFilterBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentNewsViewBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentTransformCoordBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentTransformCoordBindingLandImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentUserSettingsBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentWithRecyclerViewBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemAreaOfDutyBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemCartogramFieldBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemCartogramLegendBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemCartogramLegendEditBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemCartogramRelatedFieldBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemCartogramRelatedTableBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemCartogramSaveBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemCartogramTableBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemCartogramTypeBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemClusterEventsListBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemClusterNewsListBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemClusterPhotoListBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemClusterTableListBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemClusterUserLayerListBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemDisplayRuleBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemDrawerItemBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemEventBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemEventPlaceBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemFilterAddressBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemFilterChoicesBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemFilterDateBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemFilterForeignKeyBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemFilterImageBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemFilterNumberBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemFilterTextBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemFilterUnknownBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemGroupOfTablesBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemGroupOfTablesStatisticBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemImageTableBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemLkLayersBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemLkTileBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemNewsBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemNewsFilterGroupBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemObjectBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemObjectChartsBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemObjectInfoBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemObjectRelatedBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemObjectStatBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemObjectsSearchBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemRoadBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemRoadsDistrictBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemSettingBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemSliderImageBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemStatisticDistrictBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemStatisticObjectBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemStatisticObjectViewBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemStatisticTableBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemTableBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemTableWhBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemTileBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemUploadPhotoBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemUserLayersGroupBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemUserListBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemWithTextviewBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemYandexSearchBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.RoadKilometersListChildItemBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.RoadKilometersListParentItemBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.RouteTransportListChildItemBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.RouteTransportListParentItemBindingImpl;
import com.obtadex.datumgroup.gis_ro_new.databinding.WhListItemObjectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every method reads only the static tables, which the JVM fills during
 * class initialization before any method here can read them. Each layout needs three matching
 * pieces: a LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP and a case in the switch method
 * that covers its block of 50 ids. InnerLayoutIdLookup also needs an entry for every tag the
 * layout can carry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 upward without gaps. 0 is never used because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats only values above 0 as registered
   * layouts.
   */
  private static final int LAYOUT_BZLISTCHILDITEM = 1;

  private static final int LAYOUT_BZLISTPARENTITEM = 2;

  private static final int LAYOUT_CARDHEADER = 3;

  private static final int LAYOUT_FILTERWIDGETCHOICES = 4;

  private static final int LAYOUT_FRAGMENTIMAGETABLES = 5;

  /**
   * This layout has a second, landscape variant. Both variants share this one internal id and are
   * told apart only by the view tag inside its switch case.
   */
  private static final int LAYOUT_FRAGMENTMAPTOOLS = 6;

  private static final int LAYOUT_FRAGMENTNEWSFILTER = 7;

  private static final int LAYOUT_FRAGMENTNEWSVIEW = 8;

  /**
   * Like LAYOUT_FRAGMENTMAPTOOLS, the portrait and landscape files share this id, and the tag
   * picks FragmentTransformCoordBindingImpl or its Land counterpart.
   */
  private static final int LAYOUT_FRAGMENTTRANSFORMCOORD = 9;

  private static final int LAYOUT_FRAGMENTUSERSETTINGS = 10;

  private static final int LAYOUT_FRAGMENTWITHRECYCLERVIEW = 11;

  private static final int LAYOUT_LISTITEMAREAOFDUTY = 12;

  private static final int LAYOUT_LISTITEMCARTOGRAMFIELD = 13;

  private static final int LAYOUT_LISTITEMCARTOGRAMLEGEND = 14;

  private static final int LAYOUT_LISTITEMCARTOGRAMLEGENDEDIT = 15;

  private static final int LAYOUT_LISTITEMCARTOGRAMRELATEDFIELD = 16;

  private static final int LAYOUT_LISTITEMCARTOGRAMRELATEDTABLE = 17;

  private static final int LAYOUT_LISTITEMCARTOGRAMSAVE = 18;

  private static final int LAYOUT_LISTITEMCARTOGRAMTABLE = 19;

  private static final int LAYOUT_LISTITEMCARTOGRAMTYPE = 20;

  private static final int LAYOUT_LISTITEMCLUSTEREVENTSLIST = 21;

  private static final int LAYOUT_LISTITEMCLUSTERNEWSLIST = 22;

  private static final int LAYOUT_LISTITEMCLUSTERPHOTOLIST = 23;

  private static final int LAYOUT_LISTITEMCLUSTERTABLELIST = 24;

  private static final int LAYOUT_LISTITEMCLUSTERUSERLAYERLIST = 25;

  private static final int LAYOUT_LISTITEMDISPLAYRULE = 26;

  private static final int LAYOUT_LISTITEMDRAWERITEM = 27;

  private static final int LAYOUT_LISTITEMEVENT = 28;

  private static final int LAYOUT_LISTITEMEVENTPLACE = 29;

  private static final int LAYOUT_LISTITEMFILTERADDRESS = 30;

  private static final int LAYOUT_LISTITEMFILTERCHOICES = 31;

  private static final int LAYOUT_LISTITEMFILTERDATE = 32;

  private static final int LAYOUT_LISTITEMFILTERFOREIGNKEY = 33;

  private static final int LAYOUT_LISTITEMFILTERIMAGE = 34;

  private static final int LAYOUT_LISTITEMFILTERNUMBER = 35;

  private static final int LAYOUT_LISTITEMFILTERTEXT = 36;

  private static final int LAYOUT_LISTITEMFILTERUNKNOWN = 37;

  private static final int LAYOUT_LISTITEMGROUPOFTABLES = 38;

  private static final int LAYOUT_LISTITEMGROUPOFTABLESSTATISTIC = 39;

  private static final int LAYOUT_LISTITEMIMAGETABLE = 40;

  private static final int LAYOUT_LISTITEMLKLAYERS = 41;

  private static final int LAYOUT_LISTITEMLKTILE = 42;

  private static final int LAYOUT_LISTITEMNEWS = 43;

  private static final int LAYOUT_LISTITEMNEWSFILTERGROUP = 44;

  private static final int LAYOUT_LISTITEMOBJECT = 45;

  private static final int LAYOUT_LISTITEMOBJECTCHARTS = 46;

  private static final int LAYOUT_LISTITEMOBJECTINFO = 47;

  private static final int LAYOUT_LISTITEMOBJECTRELATED = 48;

  private static final int LAYOUT_LISTITEMOBJECTSTAT = 49;

  /**
   * Highest id in the first block: (50 - 1) / 50 = 0, so getDataBinder sends it to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LISTITEMOBJECTSSEARCH = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so this constant and every later one are
   * handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LISTITEMROAD = 51;

  private static final int LAYOUT_LISTITEMROADSDISTRICT = 52;

  private static final int LAYOUT_LISTITEMSETTING = 53;

  private static final int LAYOUT_LISTITEMSLIDERIMAGE = 54;

  private static final int LAYOUT_LISTITEMSTATISTICDISTRICT = 55;

  private static final int LAYOUT_LISTITEMSTATISTICOBJECT = 56;

  private static final int LAYOUT_LISTITEMSTATISTICOBJECTVIEW = 57;

  private static final int LAYOUT_LISTITEMSTATISTICTABLE = 58;

  private static final int LAYOUT_LISTITEMTABLE = 59;

  private static final int LAYOUT_LISTITEMTABLEWH = 60;

  private static final int LAYOUT_LISTITEMTILE = 61;

  private static final int LAYOUT_LISTITEMUPLOADPHOTO = 62;

  private static final int LAYOUT_LISTITEMUSERLAYERSGROUP = 63;

  private static final int LAYOUT_LISTITEMUSERLIST = 64;

  private static final int LAYOUT_LISTITEMWITHTEXTVIEW = 65;

  private static final int LAYOUT_LISTITEMYANDEXSEARCH = 66;

  private static final int LAYOUT_ROADKILOMETERSLISTCHILDITEM = 67;

  private static final int LAYOUT_ROADKILOMETERSLISTPARENTITEM = 68;

  private static final int LAYOUT_ROUTETRANSPORTLISTCHILDITEM = 69;

  private static final int LAYOUT_ROUTETRANSPORTLISTPARENTITEM = 70;

  /**
   * Last internal id. 71 matches the capacity given to INTERNAL_LAYOUT_ID_LOOKUP, and (71 - 1) /
   * 50 = 1 keeps it in the second switch method. An id of 101 or more would give block 2, which
   * getDataBinder has no case for, so it would return null.
   */
  private static final int LAYOUT_WHLISTITEMOBJECT = 71;

  /**
   * Translates R.layout resource ids, which are large and not consecutive, into the dense internal
   * ids above. This is what lets the switch methods use small contiguous case labels split into
   * blocks. The initial capacity of 71 equals the number of put calls below, so the array needs no
   * growth while the static block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Each put links one layout resource to its constant. If a layout is missing here,
    // getDataBinder returns null for it even though a switch case exists. If an entry points at a
    // constant with no case, the switch method falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bz_list_child_item, LAYOUT_BZLISTCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bz_list_parent_item, LAYOUT_BZLISTPARENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_header, LAYOUT_CARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_widget_choices, LAYOUT_FILTERWIDGETCHOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_tables, LAYOUT_FRAGMENTIMAGETABLES);
    // There is only one entry for fragment_map_tools. The landscape file resolves to the same
    // R.layout id, so no separate key is needed, and the orientation is decided later from the
    // view tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_tools, LAYOUT_FRAGMENTMAPTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_filter, LAYOUT_FRAGMENTNEWSFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_view, LAYOUT_FRAGMENTNEWSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transform_coord, LAYOUT_FRAGMENTTRANSFORMCOORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_settings, LAYOUT_FRAGMENTUSERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_with_recycler_view, LAYOUT_FRAGMENTWITHRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_area_of_duty, LAYOUT_LISTITEMAREAOFDUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cartogram_field, LAYOUT_LISTITEMCARTOGRAMFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cartogram_legend, LAYOUT_LISTITEMCARTOGRAMLEGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cartogram_legend_edit, LAYOUT_LISTITEMCARTOGRAMLEGENDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cartogram_related_field, LAYOUT_LISTITEMCARTOGRAMRELATEDFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cartogram_related_table, LAYOUT_LISTITEMCARTOGRAMRELATEDTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cartogram_save, LAYOUT_LISTITEMCARTOGRAMSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cartogram_table, LAYOUT_LISTITEMCARTOGRAMTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cartogram_type, LAYOUT_LISTITEMCARTOGRAMTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cluster_events_list, LAYOUT_LISTITEMCLUSTEREVENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cluster_news_list, LAYOUT_LISTITEMCLUSTERNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cluster_photo_list, LAYOUT_LISTITEMCLUSTERPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cluster_table_list, LAYOUT_LISTITEMCLUSTERTABLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_cluster_user_layer_list, LAYOUT_LISTITEMCLUSTERUSERLAYERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_display_rule, LAYOUT_LISTITEMDISPLAYRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_drawer_item, LAYOUT_LISTITEMDRAWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event_place, LAYOUT_LISTITEMEVENTPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_filter_address, LAYOUT_LISTITEMFILTERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_filter_choices, LAYOUT_LISTITEMFILTERCHOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_filter_date, LAYOUT_LISTITEMFILTERDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_filter_foreign_key, LAYOUT_LISTITEMFILTERFOREIGNKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_filter_image, LAYOUT_LISTITEMFILTERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_filter_number, LAYOUT_LISTITEMFILTERNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_filter_text, LAYOUT_LISTITEMFILTERTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_filter_unknown, LAYOUT_LISTITEMFILTERUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_group_of_tables, LAYOUT_LISTITEMGROUPOFTABLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_group_of_tables_statistic, LAYOUT_LISTITEMGROUPOFTABLESSTATISTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_image_table, LAYOUT_LISTITEMIMAGETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lk_layers, LAYOUT_LISTITEMLKLAYERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_lk_tile, LAYOUT_LISTITEMLKTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_news, LAYOUT_LISTITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_news_filter_group, LAYOUT_LISTITEMNEWSFILTERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_object, LAYOUT_LISTITEMOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_object_charts, LAYOUT_LISTITEMOBJECTCHARTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_object_info, LAYOUT_LISTITEMOBJECTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_object_related, LAYOUT_LISTITEMOBJECTRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_object_stat, LAYOUT_LISTITEMOBJECTSTAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_objects_search, LAYOUT_LISTITEMOBJECTSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_road, LAYOUT_LISTITEMROAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_roads_district, LAYOUT_LISTITEMROADSDISTRICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_setting, LAYOUT_LISTITEMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_slider_image, LAYOUT_LISTITEMSLIDERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_statistic_district, LAYOUT_LISTITEMSTATISTICDISTRICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_statistic_object, LAYOUT_LISTITEMSTATISTICOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_statistic_object_view, LAYOUT_LISTITEMSTATISTICOBJECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_statistic_table, LAYOUT_LISTITEMSTATISTICTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_table, LAYOUT_LISTITEMTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_table_wh, LAYOUT_LISTITEMTABLEWH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tile, LAYOUT_LISTITEMTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_upload_photo, LAYOUT_LISTITEMUPLOADPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_user_layers_group, LAYOUT_LISTITEMUSERLAYERSGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_user_list, LAYOUT_LISTITEMUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_with_textview, LAYOUT_LISTITEMWITHTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_yandex_search, LAYOUT_LISTITEMYANDEXSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.road_kilometers_list_child_item, LAYOUT_ROADKILOMETERSLISTCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.road_kilometers_list_parent_item, LAYOUT_ROADKILOMETERSLISTPARENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_transport_list_child_item, LAYOUT_ROUTETRANSPORTLISTCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_transport_list_parent_item, LAYOUT_ROUTETRANSPORTLISTPARENTITEM);
    // Final put. After the static block the array holds 71 keys, one per registered layout, each
    // mapped to a distinct internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wh_list_item_object, LAYOUT_WHLISTITEMOBJECT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts only the exact tag string for
   * its layout. Because the comparison is written as "...".equals(tag), a tag that is not a String
   * just fails the match instead of causing a ClassCastException. A mismatched tag raises
   * IllegalArgumentException naming the layout and the received tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases cover exactly ids 1 through 50, the block that getDataBinder computes as 0 for this
    // method.
    switch(internalId) {
      // Same pattern in every case: the tag string must name this layout, and the binding
      // constructor receives the component and the root view. Any other tag value, including the
      // tag of a different layout, throws instead of returning a binding of the wrong class.
      case  LAYOUT_BZLISTCHILDITEM: {
        if ("layout/bz_list_child_item_0".equals(tag)) {
          return new BzListChildItemBindingImpl(component, view);
        }
        // The message appends the received tag through string concatenation. A wrong tag therefore
        // shows its value, or "null" if one slipped through, which reveals which layout the view
        // actually came from.
        throw new IllegalArgumentException("The tag for bz_list_child_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BZLISTPARENTITEM: {
        if ("layout/bz_list_parent_item_0".equals(tag)) {
          return new BzListParentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bz_list_parent_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDHEADER: {
        if ("layout/card_header_0".equals(tag)) {
          return new CardHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERWIDGETCHOICES: {
        if ("layout/filter_widget_choices_0".equals(tag)) {
          return new FilterWidgetChoicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_widget_choices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGETABLES: {
        if ("layout/fragment_image_tables_0".equals(tag)) {
          return new FragmentImageTablesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_tables is invalid. Received: " + tag);
      }
      // Two tags are accepted here. "layout/fragment_map_tools_0" builds
      // FragmentMapToolsBindingImpl and "layout-land/fragment_map_tools_0" builds
      // FragmentMapToolsBindingLandImpl, so the caller gets the binding class for whichever
      // variant was inflated. Example: a view tagged with the layout-land string fails the first
      // comparison and returns the Land binding from the second.
      case  LAYOUT_FRAGMENTMAPTOOLS: {
        if ("layout/fragment_map_tools_0".equals(tag)) {
          return new FragmentMapToolsBindingImpl(component, view);
        }
        // Checked only after the portrait tag fails. The two strings differ, so their order does
        // not change the result, and the exception below is reached only when both comparisons
        // fail.
        if ("layout-land/fragment_map_tools_0".equals(tag)) {
          return new FragmentMapToolsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSFILTER: {
        if ("layout/fragment_news_filter_0".equals(tag)) {
          return new FragmentNewsFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSVIEW: {
        if ("layout/fragment_news_view_0".equals(tag)) {
          return new FragmentNewsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_view is invalid. Received: " + tag);
      }
      // Same two-variant handling as fragment_map_tools. The portrait tag gives
      // FragmentTransformCoordBindingImpl, the landscape tag gives
      // FragmentTransformCoordBindingLandImpl, and anything else throws.
      case  LAYOUT_FRAGMENTTRANSFORMCOORD: {
        if ("layout/fragment_transform_coord_0".equals(tag)) {
          return new FragmentTransformCoordBindingImpl(component, view);
        }
        if ("layout-land/fragment_transform_coord_0".equals(tag)) {
          return new FragmentTransformCoordBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_transform_coord is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERSETTINGS: {
        if ("layout/fragment_user_settings_0".equals(tag)) {
          return new FragmentUserSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHRECYCLERVIEW: {
        if ("layout/fragment_with_recycler_view_0".equals(tag)) {
          return new FragmentWithRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_with_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAREAOFDUTY: {
        if ("layout/list_item_area_of_duty_0".equals(tag)) {
          return new ListItemAreaOfDutyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_area_of_duty is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARTOGRAMFIELD: {
        if ("layout/list_item_cartogram_field_0".equals(tag)) {
          return new ListItemCartogramFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cartogram_field is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARTOGRAMLEGEND: {
        if ("layout/list_item_cartogram_legend_0".equals(tag)) {
          return new ListItemCartogramLegendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cartogram_legend is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARTOGRAMLEGENDEDIT: {
        if ("layout/list_item_cartogram_legend_edit_0".equals(tag)) {
          return new ListItemCartogramLegendEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cartogram_legend_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARTOGRAMRELATEDFIELD: {
        if ("layout/list_item_cartogram_related_field_0".equals(tag)) {
          return new ListItemCartogramRelatedFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cartogram_related_field is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARTOGRAMRELATEDTABLE: {
        if ("layout/list_item_cartogram_related_table_0".equals(tag)) {
          return new ListItemCartogramRelatedTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cartogram_related_table is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARTOGRAMSAVE: {
        if ("layout/list_item_cartogram_save_0".equals(tag)) {
          return new ListItemCartogramSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cartogram_save is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARTOGRAMTABLE: {
        if ("layout/list_item_cartogram_table_0".equals(tag)) {
          return new ListItemCartogramTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cartogram_table is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCARTOGRAMTYPE: {
        if ("layout/list_item_cartogram_type_0".equals(tag)) {
          return new ListItemCartogramTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cartogram_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCLUSTEREVENTSLIST: {
        if ("layout/list_item_cluster_events_list_0".equals(tag)) {
          return new ListItemClusterEventsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cluster_events_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCLUSTERNEWSLIST: {
        if ("layout/list_item_cluster_news_list_0".equals(tag)) {
          return new ListItemClusterNewsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cluster_news_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCLUSTERPHOTOLIST: {
        if ("layout/list_item_cluster_photo_list_0".equals(tag)) {
          return new ListItemClusterPhotoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cluster_photo_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCLUSTERTABLELIST: {
        if ("layout/list_item_cluster_table_list_0".equals(tag)) {
          return new ListItemClusterTableListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cluster_table_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCLUSTERUSERLAYERLIST: {
        if ("layout/list_item_cluster_user_layer_list_0".equals(tag)) {
          return new ListItemClusterUserLayerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_cluster_user_layer_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDISPLAYRULE: {
        if ("layout/list_item_display_rule_0".equals(tag)) {
          return new ListItemDisplayRuleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_display_rule is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDRAWERITEM: {
        if ("layout/list_item_drawer_item_0".equals(tag)) {
          return new ListItemDrawerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_drawer_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEVENT: {
        if ("layout/list_item_event_0".equals(tag)) {
          return new ListItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEVENTPLACE: {
        if ("layout/list_item_event_place_0".equals(tag)) {
          return new ListItemEventPlaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_event_place is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFILTERADDRESS: {
        if ("layout/list_item_filter_address_0".equals(tag)) {
          return new ListItemFilterAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_address is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFILTERCHOICES: {
        if ("layout/list_item_filter_choices_0".equals(tag)) {
          return new ListItemFilterChoicesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_choices is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFILTERDATE: {
        if ("layout/list_item_filter_date_0".equals(tag)) {
          return new ListItemFilterDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_date is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFILTERFOREIGNKEY: {
        if ("layout/list_item_filter_foreign_key_0".equals(tag)) {
          return new ListItemFilterForeignKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_foreign_key is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFILTERIMAGE: {
        if ("layout/list_item_filter_image_0".equals(tag)) {
          return new ListItemFilterImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFILTERNUMBER: {
        if ("layout/list_item_filter_number_0".equals(tag)) {
          return new ListItemFilterNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_number is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFILTERTEXT: {
        if ("layout/list_item_filter_text_0".equals(tag)) {
          return new ListItemFilterTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFILTERUNKNOWN: {
        if ("layout/list_item_filter_unknown_0".equals(tag)) {
          return new ListItemFilterUnknownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_filter_unknown is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGROUPOFTABLES: {
        if ("layout/list_item_group_of_tables_0".equals(tag)) {
          return new ListItemGroupOfTablesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_group_of_tables is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGROUPOFTABLESSTATISTIC: {
        if ("layout/list_item_group_of_tables_statistic_0".equals(tag)) {
          return new ListItemGroupOfTablesStatisticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_group_of_tables_statistic is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMIMAGETABLE: {
        if ("layout/list_item_image_table_0".equals(tag)) {
          return new ListItemImageTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_image_table is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLKLAYERS: {
        if ("layout/list_item_lk_layers_0".equals(tag)) {
          return new ListItemLkLayersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_lk_layers is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLKTILE: {
        if ("layout/list_item_lk_tile_0".equals(tag)) {
          return new ListItemLkTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_lk_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNEWS: {
        if ("layout/list_item_news_0".equals(tag)) {
          return new ListItemNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_news is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNEWSFILTERGROUP: {
        if ("layout/list_item_news_filter_group_0".equals(tag)) {
          return new ListItemNewsFilterGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_news_filter_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOBJECT: {
        if ("layout/list_item_object_0".equals(tag)) {
          return new ListItemObjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_object is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOBJECTCHARTS: {
        if ("layout/list_item_object_charts_0".equals(tag)) {
          return new ListItemObjectChartsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_object_charts is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOBJECTINFO: {
        if ("layout/list_item_object_info_0".equals(tag)) {
          return new ListItemObjectInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_object_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOBJECTRELATED: {
        if ("layout/list_item_object_related_0".equals(tag)) {
          return new ListItemObjectRelatedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_object_related is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOBJECTSTAT: {
        if ("layout/list_item_object_stat_0".equals(tag)) {
          return new ListItemObjectStatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_object_stat is invalid. Received: " + tag);
      }
      // Last case of this method; internal id 50 closes the first block.
      case  LAYOUT_LISTITEMOBJECTSSEARCH: {
        if ("layout/list_item_objects_search_0".equals(tag)) {
          return new ListItemObjectsSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_objects_search is invalid. Received: " + tag);
      }
    }
    // Returned for an internal id with no case above, such as one from the second block. Under the
    // routing in getDataBinder, every id that arrives here has a case, so a registered layout does
    // not reach this line through that path.
    return null;
  }

  /**
   * Handles internal ids 51 to 71 the same way as internalGetViewDataBinding0: an exact tag match
   * builds the binding and any other tag throws IllegalArgumentException. None of these layouts
   * has a landscape variant, so each case checks a single tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case labels begin at LAYOUT_LISTITEMROAD (51), because getDataBinder sends here only ids
    // whose (id - 1) / 50 equals 1.
    switch(internalId) {
      case  LAYOUT_LISTITEMROAD: {
        if ("layout/list_item_road_0".equals(tag)) {
          return new ListItemRoadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_road is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMROADSDISTRICT: {
        if ("layout/list_item_roads_district_0".equals(tag)) {
          return new ListItemRoadsDistrictBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_roads_district is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSETTING: {
        if ("layout/list_item_setting_0".equals(tag)) {
          return new ListItemSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSLIDERIMAGE: {
        if ("layout/list_item_slider_image_0".equals(tag)) {
          return new ListItemSliderImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_slider_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTATISTICDISTRICT: {
        if ("layout/list_item_statistic_district_0".equals(tag)) {
          return new ListItemStatisticDistrictBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_statistic_district is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTATISTICOBJECT: {
        if ("layout/list_item_statistic_object_0".equals(tag)) {
          return new ListItemStatisticObjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_statistic_object is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTATISTICOBJECTVIEW: {
        if ("layout/list_item_statistic_object_view_0".equals(tag)) {
          return new ListItemStatisticObjectViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_statistic_object_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTATISTICTABLE: {
        if ("layout/list_item_statistic_table_0".equals(tag)) {
          return new ListItemStatisticTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_statistic_table is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTABLE: {
        if ("layout/list_item_table_0".equals(tag)) {
          return new ListItemTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_table is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTABLEWH: {
        if ("layout/list_item_table_wh_0".equals(tag)) {
          return new ListItemTableWhBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_table_wh is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTILE: {
        if ("layout/list_item_tile_0".equals(tag)) {
          return new ListItemTileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUPLOADPHOTO: {
        if ("layout/list_item_upload_photo_0".equals(tag)) {
          return new ListItemUploadPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_upload_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUSERLAYERSGROUP: {
        if ("layout/list_item_user_layers_group_0".equals(tag)) {
          return new ListItemUserLayersGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_user_layers_group is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUSERLIST: {
        if ("layout/list_item_user_list_0".equals(tag)) {
          return new ListItemUserListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_user_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWITHTEXTVIEW: {
        if ("layout/list_item_with_textview_0".equals(tag)) {
          return new ListItemWithTextviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_with_textview is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMYANDEXSEARCH: {
        if ("layout/list_item_yandex_search_0".equals(tag)) {
          return new ListItemYandexSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_yandex_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ROADKILOMETERSLISTCHILDITEM: {
        if ("layout/road_kilometers_list_child_item_0".equals(tag)) {
          return new RoadKilometersListChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for road_kilometers_list_child_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROADKILOMETERSLISTPARENTITEM: {
        if ("layout/road_kilometers_list_parent_item_0".equals(tag)) {
          return new RoadKilometersListParentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for road_kilometers_list_parent_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROUTETRANSPORTLISTCHILDITEM: {
        if ("layout/route_transport_list_child_item_0".equals(tag)) {
          return new RouteTransportListChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for route_transport_list_child_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ROUTETRANSPORTLISTPARENTITEM: {
        if ("layout/route_transport_list_parent_item_0".equals(tag)) {
          return new RouteTransportListParentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for route_transport_list_parent_item is invalid. Received: " + tag);
      }
      // Last registered layout, internal id 71. A new layout with an id from 72 to 100 would still
      // fall in this block, so its case would go in this switch.
      case  LAYOUT_WHLISTITEMOBJECT: {
        if ("layout/wh_list_item_object_0".equals(tag)) {
          return new WhListItemObjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wh_list_item_object is invalid. Received: " + tag);
      }
    }
    // Returned for an id this switch does not list. With ids capped at 71 and routed by block, no
    // registered layout reaches this line from getDataBinder.
    return null;
  }

  /**
   * Resolves a binding for a layout with a single root view. layoutId is translated to an internal
   * id. An unknown layout gives 0 and returns null without the view being touched. A known layout
   * requires a non-null root tag and is dispatched to one of the two switch methods by block
   * number.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key, which is why internal ids start at
    // 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts reach the tag check. An untagged view of an unknown layout therefore
    // still yields null rather than an exception.
    if(localizedLayoutId > 0) {
      // The tag is read once here and passed unchanged to the switch methods, which compare it
      // against string constants.
      final Object tag = view.getTag();
      // A missing tag is reported with RuntimeException before any case runs. So the per-layout
      // IllegalArgumentException only ever reports a non-null but wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the 71 ids into blocks of 50: ids 1 to 50 give 0 and ids 51 to 71 give 1. Example:
      // LAYOUT_LISTITEMROAD = 51 gives (51 - 1) / 50 = 1, so it goes to
      // internalGetViewDataBinding1. LAYOUT_LISTITEMOBJECTSSEARCH = 50 gives 49 / 50 = 0, so it
      // goes to internalGetViewDataBinding0. Subtracting 1 first is what keeps id 50 in block 0.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // The switch methods compare the internal id, so localizedLayoutId is passed rather than
          // the original layoutId. Whatever they return or throw comes straight back to the
          // caller.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layout ids and for any block number other than 0 or 1.
    return null;
  }

  /**
   * Overload for a layout that yields several root views; only the first view's tag is examined.
   * The switch below has no cases. For a registered layout this method therefore returns null once
   * the tag is present, and still throws RuntimeException if the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so the index below cannot go out
    // of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means an unknown layout and leads straight
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the other entries of the array are not inspected. If views[0]
      // itself is null, calling getTag on it throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The block number is computed, but no case follows, so control always leaves the switch and
      // reaches the final return.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    // Every path past the tag check ends here, so this overload returns null for all layouts
    // registered in this class.
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. Both portrait and landscape tags of a
   * layout map to the same id. Example: "layout-land/fragment_map_tools_0" and
   * "layout/fragment_map_tools_0" both return R.layout.fragment_map_tools.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is also the result for any tag the map
    // lacks, so callers must treat 0 as not found.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown key. The next line catches that null before
    // unboxing, which would otherwise throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. An id outside 0 to 11 gives
   * null, because SparseArray.get returns null for missing keys; the value is passed on without
   * any fallback.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on: a single mapper from the androidx base adapters
   * library. A new list and a new mapper instance are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written with its full package because its simple name, DataBinderMapperImpl, is the same as
    // this class's name and would otherwise refer to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, it is initialized only when convertBrIdToString first reads sKeys, not when
   * DataBinderMapperImpl itself loads. Code that never converts ids never fills this table.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 12 matches the twelve entries, ids 0 through 11.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is the entry named "_all". Ids 1 to 11 are listed in ascending order, which here is
      // also the alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "bufferZoneToolsPresenter");
      sKeys.put(2, "customLayerPresenter");
      sKeys.put(3, "filter");
      sKeys.put(4, "icon");
      sKeys.put(5, "item");
      sKeys.put(6, "locationSearchPresenter");
      sKeys.put(7, "measurementToolsPresenter");
      sKeys.put(8, "name");
      sKeys.put(9, "parentItem");
      sKeys.put(10, "presenter");
      sKeys.put(11, "roadToolsPresenter");
    }
  }

  /**
   * Initialized lazily like InnerBrLookup, on the first getLayoutId call with a non-null tag,
   * since a null tag returns before sKeys is touched. Keys are full tag strings. The two layouts
   * with a landscape variant get one extra key each, so there are 73 entries for 71 layouts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity 73 equals the entry count. HashMap rounds it up to a table of 128 buckets,
     * whose resize threshold of 96 at the default load factor exceeds 73, so filling the map
     * triggers no resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      sKeys.put("layout/bz_list_child_item_0", R.layout.bz_list_child_item);
      sKeys.put("layout/bz_list_parent_item_0", R.layout.bz_list_parent_item);
      sKeys.put("layout/card_header_0", R.layout.card_header);
      sKeys.put("layout/filter_widget_choices_0", R.layout.filter_widget_choices);
      sKeys.put("layout/fragment_image_tables_0", R.layout.fragment_image_tables);
      sKeys.put("layout/fragment_map_tools_0", R.layout.fragment_map_tools);
      // Landscape tag for fragment_map_tools. It points at the same layout id as the portrait key
      // above it, so getLayoutId cannot tell the two variants apart, while the switch in
      // internalGetViewDataBinding0 can.
      sKeys.put("layout-land/fragment_map_tools_0", R.layout.fragment_map_tools);
      sKeys.put("layout/fragment_news_filter_0", R.layout.fragment_news_filter);
      sKeys.put("layout/fragment_news_view_0", R.layout.fragment_news_view);
      sKeys.put("layout/fragment_transform_coord_0", R.layout.fragment_transform_coord);
      // As with fragment_map_tools, the landscape tag resolves to the same
      // R.layout.fragment_transform_coord id as the portrait key.
      sKeys.put("layout-land/fragment_transform_coord_0", R.layout.fragment_transform_coord);
      sKeys.put("layout/fragment_user_settings_0", R.layout.fragment_user_settings);
      sKeys.put("layout/fragment_with_recycler_view_0", R.layout.fragment_with_recycler_view);
      sKeys.put("layout/list_item_area_of_duty_0", R.layout.list_item_area_of_duty);
      sKeys.put("layout/list_item_cartogram_field_0", R.layout.list_item_cartogram_field);
      sKeys.put("layout/list_item_cartogram_legend_0", R.layout.list_item_cartogram_legend);
      sKeys.put("layout/list_item_cartogram_legend_edit_0", R.layout.list_item_cartogram_legend_edit);
      sKeys.put("layout/list_item_cartogram_related_field_0", R.layout.list_item_cartogram_related_field);
      sKeys.put("layout/list_item_cartogram_related_table_0", R.layout.list_item_cartogram_related_table);
      sKeys.put("layout/list_item_cartogram_save_0", R.layout.list_item_cartogram_save);
      sKeys.put("layout/list_item_cartogram_table_0", R.layout.list_item_cartogram_table);
      sKeys.put("layout/list_item_cartogram_type_0", R.layout.list_item_cartogram_type);
      sKeys.put("layout/list_item_cluster_events_list_0", R.layout.list_item_cluster_events_list);
      sKeys.put("layout/list_item_cluster_news_list_0", R.layout.list_item_cluster_news_list);
      sKeys.put("layout/list_item_cluster_photo_list_0", R.layout.list_item_cluster_photo_list);
      sKeys.put("layout/list_item_cluster_table_list_0", R.layout.list_item_cluster_table_list);
      sKeys.put("layout/list_item_cluster_user_layer_list_0", R.layout.list_item_cluster_user_layer_list);
      sKeys.put("layout/list_item_display_rule_0", R.layout.list_item_display_rule);
      sKeys.put("layout/list_item_drawer_item_0", R.layout.list_item_drawer_item);
      sKeys.put("layout/list_item_event_0", R.layout.list_item_event);
      sKeys.put("layout/list_item_event_place_0", R.layout.list_item_event_place);
      sKeys.put("layout/list_item_filter_address_0", R.layout.list_item_filter_address);
      sKeys.put("layout/list_item_filter_choices_0", R.layout.list_item_filter_choices);
      sKeys.put("layout/list_item_filter_date_0", R.layout.list_item_filter_date);
      sKeys.put("layout/list_item_filter_foreign_key_0", R.layout.list_item_filter_foreign_key);
      sKeys.put("layout/list_item_filter_image_0", R.layout.list_item_filter_image);
      sKeys.put("layout/list_item_filter_number_0", R.layout.list_item_filter_number);
      sKeys.put("layout/list_item_filter_text_0", R.layout.list_item_filter_text);
      sKeys.put("layout/list_item_filter_unknown_0", R.layout.list_item_filter_unknown);
      sKeys.put("layout/list_item_group_of_tables_0", R.layout.list_item_group_of_tables);
      sKeys.put("layout/list_item_group_of_tables_statistic_0", R.layout.list_item_group_of_tables_statistic);
      sKeys.put("layout/list_item_image_table_0", R.layout.list_item_image_table);
      sKeys.put("layout/list_item_lk_layers_0", R.layout.list_item_lk_layers);
      sKeys.put("layout/list_item_lk_tile_0", R.layout.list_item_lk_tile);
      sKeys.put("layout/list_item_news_0", R.layout.list_item_news);
      sKeys.put("layout/list_item_news_filter_group_0", R.layout.list_item_news_filter_group);
      sKeys.put("layout/list_item_object_0", R.layout.list_item_object);
      sKeys.put("layout/list_item_object_charts_0", R.layout.list_item_object_charts);
      sKeys.put("layout/list_item_object_info_0", R.layout.list_item_object_info);
      sKeys.put("layout/list_item_object_related_0", R.layout.list_item_object_related);
      sKeys.put("layout/list_item_object_stat_0", R.layout.list_item_object_stat);
      sKeys.put("layout/list_item_objects_search_0", R.layout.list_item_objects_search);
      sKeys.put("layout/list_item_road_0", R.layout.list_item_road);
      sKeys.put("layout/list_item_roads_district_0", R.layout.list_item_roads_district);
      sKeys.put("layout/list_item_setting_0", R.layout.list_item_setting);
      sKeys.put("layout/list_item_slider_image_0", R.layout.list_item_slider_image);
      sKeys.put("layout/list_item_statistic_district_0", R.layout.list_item_statistic_district);
      sKeys.put("layout/list_item_statistic_object_0", R.layout.list_item_statistic_object);
      sKeys.put("layout/list_item_statistic_object_view_0", R.layout.list_item_statistic_object_view);
      sKeys.put("layout/list_item_statistic_table_0", R.layout.list_item_statistic_table);
      sKeys.put("layout/list_item_table_0", R.layout.list_item_table);
      sKeys.put("layout/list_item_table_wh_0", R.layout.list_item_table_wh);
      sKeys.put("layout/list_item_tile_0", R.layout.list_item_tile);
      sKeys.put("layout/list_item_upload_photo_0", R.layout.list_item_upload_photo);
      sKeys.put("layout/list_item_user_layers_group_0", R.layout.list_item_user_layers_group);
      sKeys.put("layout/list_item_user_list_0", R.layout.list_item_user_list);
      sKeys.put("layout/list_item_with_textview_0", R.layout.list_item_with_textview);
      sKeys.put("layout/list_item_yandex_search_0", R.layout.list_item_yandex_search);
      sKeys.put("layout/road_kilometers_list_child_item_0", R.layout.road_kilometers_list_child_item);
      sKeys.put("layout/road_kilometers_list_parent_item_0", R.layout.road_kilometers_list_parent_item);
      sKeys.put("layout/route_transport_list_child_item_0", R.layout.route_transport_list_child_item);
      sKeys.put("layout/route_transport_list_parent_item_0", R.layout.route_transport_list_parent_item);
      sKeys.put("layout/wh_list_item_object_0", R.layout.wh_list_item_object);
    }
  }
}
