/*
 * Displays one event passed in as a parcelable argument. The screen shows a photo pager with a dot
 * indicator, the title and description, and a column of titled rows. The rows cover organizer,
 * dates, age, prices, each location with its weekly schedule and seances, extra links and tags.
 * providePresenter builds an EventsDetailPresenter from the argument. showDetail and showOnMap are
 * the view callbacks: the first fills the views, the second removes this fragment after the map
 * button forwards to presenter.showOnMap. Every builder writes into the binding, so onCreateView
 * must have run before showDetail.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.events;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.activity.ImageActivity;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentEventsDetailBinding;
import com.obtadex.datumgroup.gis_ro_new.databinding.ListItemObjectPropertyBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.ImageFragment;
import com.obtadex.datumgroup.gis_ro_new.model.rest.LocationProperties;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Event;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.EventLocation;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Photo;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Schedule;
import com.obtadex.datumgroup.gis_ro_new.model.rest.events.Seance;
import com.obtadex.datumgroup.gis_ro_new.presenter.EventsDetailPresenter;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.util.Util;
import com.obtadex.datumgroup.gis_ro_new.view.EventsDetailView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventsDetailFragment extends EventsFragmentBase implements EventsDetailView {
	private static final String ARG_EVENT = "event";

	@InjectPresenter
	EventsDetailPresenter presenter;

	/**
	 * Set in onCreateView and read by showDetail and all the init and add helpers, so those need a
	 * live view.
	 */
	FragmentEventsDetailBinding binding;

	public static EventsDetailFragment newInstance(Event event) {
		Bundle args = new Bundle();
		args.putParcelable(ARG_EVENT, event);
		EventsDetailFragment fragment = new EventsDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@ProvidePresenter
	EventsDetailPresenter providePresenter() {
		Bundle args = getArguments();
		// A fragment built without newInstance has null arguments, and its presenter then receives
		// a null event.
		if (args != null) {
			Event event = args.getParcelable(ARG_EVENT);
			return new EventsDetailPresenter(event);
		}
		else {
			return new EventsDetailPresenter(null);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout parameters are not resolved against the
		// container.
		binding =  FragmentEventsDetailBinding.inflate(inflater);
		binding.showOnMap.setOnClickListener(v -> presenter.showOnMap());
		// Makes clickable spans in the description react to taps.
		binding.eventDescription.setMovementMethod(LinkMovementMethod.getInstance());
		return binding.getRoot();
	}

	@Override
	public void showDetail(Event event) {
		ToolBarUtil.showTitleBar(requireActivity(), R.string.poster);
		initSlider(event);
		initEventFields(event);
	}

	@Override
	public void showOnMap() {
		Toast.makeText(getContext(), R.string.back_to_list_hint, Toast.LENGTH_LONG).show();
		// The remove is put on the back stack, so pressing Back re-adds this detail screen; the
		// toast tells the user so.
		getParentFragmentManager().beginTransaction().remove(this).addToBackStack(null).commit();
	}

	private void initSlider(Event event) {
		// Zero photos hide both the pager and the indicator and stop here. One photo keeps the
		// pager but hides the dots and their shadow. Two or more photos show everything.
		int size = event.getPhotos().size();
		if (size == 0) {
			binding.dotIndicator.setVisibility(View.GONE);
			binding.viewpager.setVisibility(View.GONE);
			return;
		}

		if (size == 1) {
			binding.dotIndicator.setVisibility(View.GONE);
			binding.shadowForIndicator.setVisibility(View.GONE);
		}

		// All page fragments are created up front; the adapter only indexes this list, so page 0
		// is the first photo.
		List<Fragment> imagesFragments = new ArrayList<>();
		for (Photo object : event.getPhotos()) {
			imagesFragments.add(ImageFragment.newInstance(object.getFoto()));
		}

		// Uses the child fragment manager so the page fragments belong to this fragment rather
		// than to the activity.
		FragmentPagerAdapter adapterViewPager = new FragmentPagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return imagesFragments.get(position);
			}

			@Override
			public int getCount() {
				return imagesFragments.size();
			}
		};
		binding.viewpager.setAdapter(adapterViewPager);
		binding.viewpager.setOnViewPagerClickListener(viewPager -> {
			// The URL list is rebuilt from the same photo order on each tap, so itemIndex points
			// at the photo on the current page.
			List<String> urls = new ArrayList<>();
			for (Photo image : event.getPhotos()) {
				urls.add(image.getFoto());
			}
			int itemIndex = viewPager.getCurrentItem();
			startActivity(ImageActivity.newIntent(getActivity(), urls, itemIndex));
		});
		binding.dotIndicator.setViewPager(binding.viewpager);
	}

	private void initEventFields(Event event) {
		LinearLayout container = binding.eventFieldContainer;
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		if (inflater == null) {
			return;
		}

		// An empty name or description leaves the layout's existing text in place.
		if (!event.getName().isEmpty()) {
			binding.title.setText(event.getName());
		}
		if (!event.getDesc().isEmpty()) {
			// Converts the HTML to plain text, then drops everything from the last blank line on.
			// For example, "A\n\nB\n\nC" has its last "\n\n" at index 4 and becomes "A\n\nB". With
			// no blank line, or one at index 0, the text stays whole.
			String text = Html.fromHtml(event.getDesc()).toString();
			int lastDoubleNewLine = text.lastIndexOf("\n\n");
			if (lastDoubleNewLine > 0) {
				text = text.substring(0, lastDoubleNewLine);
			}
			binding.eventDescription.setText(text);
		}

		if (!event.getOrganizer().isEmpty()) {
			addSimpleTextField(inflater, container, getString(R.string.organizer), event.getOrganizer());
		}

		// Start and end go into the placeholder as given, unlike seance times, which are parsed
		// first.
		String eventPeriod = getString(R.string.placeholder_event_period, event.getStart(), event.getEnd());
		addSimpleTextField(inflater, container, getString(R.string.event_dates), eventPeriod);

		String eventAge = getString(R.string.placeholder_event_age, event.getAge());
		addSimpleTextField(inflater, container, getString(R.string.age_limit), eventAge);

		// Each price row appears only for a non-null value, and both use the same price
		// placeholder.
		if (event.getPrice() != null) {
			addSimpleTextField(inflater, container, getString(R.string.price), getString(R.string.placeholder_event_price, event.getPrice()));
		}
		if (event.getMaxPrice() != null) {
			addSimpleTextField(inflater, container, getString(R.string.price_max), getString(R.string.placeholder_event_price, event.getMaxPrice()));
		}

		List<EventLocation> locations = event.getEventLocations();
		if (!locations.isEmpty()) {
			// For each location, the place row comes first, then its weekly schedule if present,
			// then its seances if any, so the rows stay grouped per location.
			for (EventLocation eventLocation : locations) {
				LocationProperties properties = eventLocation.getLocation().getProperties();
				// An empty place name shows the address alone; otherwise the placeholder combines
				// name and address.
				String location = properties.getName().isEmpty() ? properties.getAddress() :
				                  getString(R.string.placeholder_event_place_name, properties.getName(), properties.getAddress());
				addSimpleTextField(inflater, container, getString(R.string.event_location), location);

				if (eventLocation.getSchedule() != null) {
					addScheduleField(inflater, container, eventLocation.getSchedule());
				}

				if (!(eventLocation.getSeances().isEmpty())) {
					addSeanceField(inflater, container, eventLocation.getSeances());
				}
			}
		}

		if (!event.getExtraInfo().isEmpty()) {
			// Each ", " becomes a blank line before linkifying, so "a.com, b.com" turns into
			// "a.com\n\nb.com", one link per paragraph.
			addExtraLinksField(inflater, container, event.getExtraInfo().replace(", ", "\n\n"));
		}

		// An empty result adds no tags row.
		String tags = createTagsString(event);
		if (!tags.isEmpty()) {
			addTagsField(inflater, container, tags);
		}
	}

	/**
	 * Splits on ", ", skips empty pieces and prefixes each tag with '#', leaving a trailing space.
	 * For example, "art, , music" splits into "art", "" and "music" and gives "#art #music ". An
	 * empty tags string gives "".
	 */
	private String createTagsString(Event event) {
		String tagsStream = event.getTags();
		String[] tagsList = tagsStream.split(", ");
		StringBuilder tagBuilder = new StringBuilder();
		for (String tag : tagsList) {
			if (tag.isEmpty()) {
				continue;
			}
			tagBuilder.append("#").append(tag).append(" ");
		}
		return tagBuilder.toString();
	}

	/**
	 * Inflates with the container as parent but does not attach, so the row gets the container's
	 * layout params; it is then appended at the end, which keeps the rows in call order.
	 */
	private void addSimpleTextField(LayoutInflater inflater, ViewGroup container, String title, String content) {
		ListItemObjectPropertyBinding binding = ListItemObjectPropertyBinding.inflate(inflater, container, false);
		binding.textPropertyTitle.setText(title);
		binding.textPropertyContent.setText(content);
		container.addView(binding.getRoot());
	}

	private void addTagsField(LayoutInflater inflater, ViewGroup container, String tags) {
		ListItemObjectPropertyBinding binding = ListItemObjectPropertyBinding.inflate(inflater, container, false);
		binding.textPropertyTitle.setText(R.string.tags);
		binding.textPropertyContent.setText(tags);
		// Only the tags content is drawn in the primary color; the title keeps the layout's style.
		binding.textPropertyContent.setTextColor(getResources().getColor(R.color.new_color_primary));
		container.addView(binding.getRoot());
	}

	private void addExtraLinksField(LayoutInflater inflater, ViewGroup container, String links) {
		ListItemObjectPropertyBinding binding = ListItemObjectPropertyBinding.inflate(inflater, container, false);
		binding.textPropertyTitle.setText(R.string.extra_info);
		TextView contentTextView = binding.textPropertyContent;
		// The link color applies to the spans Linkify adds below, which mark web addresses, phone
		// numbers and the other recognised patterns as tappable.
		contentTextView.setLinkTextColor(getResources().getColor(R.color.new_color_primary));
		contentTextView.setText(links);
		Linkify.addLinks(contentTextView, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
		Linkify.addLinks(contentTextView, Linkify.ALL);
		container.addView(binding.getRoot());
	}

	/**
	 * Builds one block titled as the session list, with one row per seance showing the start date
	 * and a start-to-end time range. When parsing throws ParseException or NullPointerException,
	 * both start and end fall back to Date(0), so the row still appears.
	 */
	private void addSeanceField(LayoutInflater inflater, ViewGroup container, List<Seance> seances) {
		View layout = inflater.inflate(R.layout.list_item_event_schedule, container, false);
		TextView titleTextView = layout.findViewById(R.id.text_property_title);
		titleTextView.setText(R.string.session_list);

		LinearLayout scheduleContainer = layout.findViewById(R.id.container_schedule);
		for (Seance seance : seances) {
			Date start;
			Date end;
			try {
				start = Util.parseZuluDate(seance.getStart());
				end = Util.parseZuluDate(seance.getEnd());
			}
			catch (ParseException | NullPointerException e) {
				e.printStackTrace();
				start = new Date(0);
				end = new Date(0);
			}
			// The date placeholder formats only the start; the time placeholder formats start and
			// end separately, and createTimePeriod joins the two.
			String date = getString(R.string.placeholder_date, start);
			String time = Util.createTimePeriod(getString(R.string.placeholder_time, start), getString(R.string.placeholder_time, end));
			addScheduleRow(inflater, scheduleContainer, date, time);
		}

		hideLastBottomBorder(scheduleContainer);
		container.addView(layout);
	}

	/**
	 * addScheduleField passes 0 for the Monday fields through 6 for Sunday. The days_of_week array
	 * must therefore list the days in that order, with at least seven entries.
	 */
	private String getDayOfWeek(int dayOfWeek) {
		String[] days = getResources().getStringArray(R.array.days_of_week);
		return days[dayOfWeek];
	}

	private void addScheduleField(LayoutInflater inflater, ViewGroup container, Schedule schedule) {
		View layout = inflater.inflate(R.layout.list_item_event_schedule, container, false);
		TextView titleTextView = layout.findViewById(R.id.text_property_title);
		titleTextView.setText(R.string.schedule);

		LinearLayout scheduleContainer = (LinearLayout) layout.findViewById(R.id.container_schedule);
		// A day gets a row only when its opening time is non-null; its closing time is passed to
		// createTimePeriod as is. Days appear Monday first.
		if (schedule.getMonFrom() != null) {
			String period = Util.createTimePeriod(schedule.getMonFrom(), schedule.getMonTo());
			addScheduleRow(inflater, scheduleContainer, getDayOfWeek(0), period);
		}
		if (schedule.getTueFrom() != null) {
			String period = Util.createTimePeriod(schedule.getTueFrom(), schedule.getTueTo());
			addScheduleRow(inflater, scheduleContainer, getDayOfWeek(1), period);
		}
		if (schedule.getWedFrom() != null) {
			String period = Util.createTimePeriod(schedule.getWedFrom(), schedule.getWedTo());
			addScheduleRow(inflater, scheduleContainer, getDayOfWeek(2), period);
		}
		if (schedule.getThuFrom() != null) {
			String period = Util.createTimePeriod(schedule.getThuFrom(), schedule.getThuTo());
			addScheduleRow(inflater, scheduleContainer, getDayOfWeek(3), period);
		}
		if (schedule.getFriFrom() != null) {
			String period = Util.createTimePeriod(schedule.getFriFrom(), schedule.getFriTo());
			addScheduleRow(inflater, scheduleContainer, getDayOfWeek(4), period);
		}
		if (schedule.getSatFrom() != null) {
			String period = Util.createTimePeriod(schedule.getSatFrom(), schedule.getSatTo());
			addScheduleRow(inflater, scheduleContainer, getDayOfWeek(5), period);
		}
		if (schedule.getSunFrom() != null) {
			String period = Util.createTimePeriod(schedule.getSunFrom(), schedule.getSunTo());
			addScheduleRow(inflater, scheduleContainer, getDayOfWeek(6), period);
		}

		// Runs after all rows are added, so only the final row loses its divider.
		hideLastBottomBorder(scheduleContainer);
		container.addView(layout);
	}

	/**
	 * Does nothing when there are no rows. Only the divider under the last row is hidden.
	 */
	private void hideLastBottomBorder(ViewGroup container) {
		int lastChild = container.getChildCount() - 1;
		if (lastChild < 0) {
			return;
		}
		// Expects every row to contain a bottom_border view; findViewById would return null
		// otherwise and the next line would throw.
		View border = container.getChildAt(lastChild).findViewById(R.id.bottom_border);
		border.setVisibility(View.GONE);
	}

	/**
	 * Used by both the weekly schedule and the seance blocks. It appends one row holding a day or
	 * date label and its time text to the block's row container.
	 */
	private void addScheduleRow(LayoutInflater inflater, ViewGroup container, String date, String time) {
		View scheduleRow = inflater.inflate(R.layout.list_item_schedule, container, false);
		TextView dateTextView = (TextView) scheduleRow.findViewById(R.id.schedule_date);
		dateTextView.setText(date);
		TextView timeTextView = (TextView) scheduleRow.findViewById(R.id.schedule_time);
		timeTextView.setText(time);
		container.addView(scheduleRow);
	}
}
