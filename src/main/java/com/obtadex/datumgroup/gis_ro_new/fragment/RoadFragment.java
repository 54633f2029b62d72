/*
 * Shows a routing result as a list of steps under a summary of total length and travel time.
 * newInstance packs the Road and an in-object-card flag into the arguments, and onCreateView reads
 * both back. It translates each node's instruction text through Constants.instructions, fills the
 * list with the nodes and formats the summary. The flag only decides whether the fragment sets its
 * own title bar.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtadex.datumgroup.gis_ro_new.Constants;
import com.obtadex.datumgroup.gis_ro_new.R;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentRoadBinding;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;

import java.util.Map;

import org.osmdroid.bonuspack.routing.Road;
import org.osmdroid.bonuspack.routing.RoadNode;

public class RoadFragment extends Fragment {
    private static final String ARG_ROAD = "road";
    private static final String ARG_IS_IN_OBJECT_CARD = "is_in_object_card";
    private FragmentRoadBinding binding;

    public static RoadFragment newInstance(Road road, boolean isInObjectCard) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_ROAD, road);
        args.putBoolean(ARG_IS_IN_OBJECT_CARD, isInObjectCard);
        RoadFragment fragment = new RoadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!getArguments().getBoolean(ARG_IS_IN_OBJECT_CARD)) {
            ToolBarUtil.showTitleBar(requireActivity(), R.string.rout);
        }
        binding = FragmentRoadBinding.inflate(inflater, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.list.getContext(), layoutManager.getOrientation());
        binding.list.addItemDecoration(dividerItemDecoration);
        Road road = getArguments().getParcelable(ARG_ROAD);
        // A missing road fails here with a clear message instead of at the first use of
        // road.mNodes below.
        if (road == null) {
            throw new NullPointerException("The road argument was missed.");
        }
        for (RoadNode roadNode : road.mNodes) {
            // Every table key found in the instruction is replaced by its value. The node's text
            // is updated in place, so when keys overlap the map's iteration order decides which
            // replacement wins.
            for (Map.Entry<String, String> pair : Constants.instructions.entrySet()) {
                if (roadNode.mInstructions.contains(pair.getKey())) {
                    roadNode.mInstructions = roadNode.mInstructions.replace(pair.getKey(), pair.getValue());
                }
            }
        }

        MyAdapter adapter = new MyAdapter<>(R.layout.list_item_road, null);
        adapter.addAll(road.mNodes);
        binding.list.setAdapter(adapter);
        // Math.abs keeps a negative length from falling into the metre branch and printing a
        // negative figure.
        String routeInfo = getString(R.string.ph_route_info, getRouteLength(Math.abs(road.mLength)), getRouteDuration(road));
        binding.routeDuration.setText(routeInfo);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private String getRouteLength(double length) {
        // Lengths above 1 are printed in kilometres with DECIMAL_FORMAT. Anything up to and
        // including 1 becomes whole metres by truncation, so 0.4567 gives "456 м" and exactly 1
        // gives "1000 м".
        if (length > 1) {
            return Constants.DECIMAL_FORMAT.format(length) + " км";
        } else {
            return (int) (length * 1000) + " м";
        }
    }

    private String getRouteDuration(Road road) {
        StringBuilder sb = new StringBuilder();
        // The cast drops any fractional second, and a zero or negative duration skips the block
        // and yields an empty string.
        long seconds = (long) road.mDuration;
        if (seconds > 0) {
            long days = seconds / getResources().getInteger(R.integer.secs_in_day);
            seconds = seconds - getResources().getInteger(R.integer.secs_in_day) * days;
            if (days != 0) {
                sb.append(days).append(" д ");
            }
            long hours = seconds / getResources().getInteger(R.integer.secs_in_hour);
            seconds = seconds - getResources().getInteger(R.integer.secs_in_hour) * hours;
            if (hours != 0) {
                sb.append(hours).append(" ч ");
            }
            long minutes = seconds / getResources().getInteger(R.integer.secs_in_minute);
            seconds = seconds - getResources().getInteger(R.integer.secs_in_minute) * minutes;
            if (minutes != 0) {
                sb.append(minutes).append(" мин ");
            }
            // Units are taken off largest first and zero units are omitted; seconds appear only
            // when no larger unit did. With the resources holding the usual counts, 3725 seconds
            // gives "1 ч 2 мин " (trailing space, 5 leftover seconds dropped), while 45 seconds
            // gives "45 сек".
            if (days == 0 && hours == 0 && minutes == 0) {
                sb.append(seconds).append(" сек");
            }
        }
        return sb.toString();
    }
}
