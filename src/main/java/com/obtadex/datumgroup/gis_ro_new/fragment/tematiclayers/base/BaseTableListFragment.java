/*
 * Lists the tables of one group, read from the group_list and group_name arguments, with the group
 * name as title and the table count in the footer. The whole list is loaded into the adapter once,
 * in onCreateView. showObjects opens the subclass's object-list fragment with the chosen table as
 * its "table" argument. While the fragment is started, it is registered with the default EventBus,
 * and each Notify event redraws every row. Subclasses supply the presenter, the row layout and the
 * object-list fragment.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentTableListBinding;
import com.obtadex.datumgroup.gis_ro_new.fragment.tematiclayers.BaseLayerFragment;
import com.obtadex.datumgroup.gis_ro_new.model.rest.TableSimpleModel;
import com.obtadex.datumgroup.gis_ro_new.presenter.thematic_layers.base.BaseTableListPresenter;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.obtadex.datumgroup.gis_ro_new.util.NavigationUtil;
import com.obtadex.datumgroup.gis_ro_new.util.RxBus;
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil;
import com.obtadex.datumgroup.gis_ro_new.view.TableListView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseTableListFragment extends BaseLayerFragment implements TableListView {

    protected FragmentTableListBinding binding;
    public MyAdapter<TableSimpleModel, BaseTableListPresenter> adapter;

    @Inject
    public RxBus bus;
    @Inject
    public GisRoDataRepository repository;

    @InjectPresenter
    public BaseTableListPresenter presenter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Notify notify) {
        // RecyclerView throws IllegalStateException if the adapter is notified during a layout
        // pass, so the event is skipped then. A skipped event is dropped, not retried.
        if (!binding.list.isComputingLayout()) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty marker event. Posting one on the default EventBus refreshes the rows of each started
     * fragment of this kind.
     */
    public static class Notify {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTableListBinding.inflate(inflater, container, false);

        // These are the keys that BaseGroupTabsFragment.showList writes.
        ArrayList<TableSimpleModel> list = getArguments().getParcelableArrayList("group_list");

        ToolBarUtil.showTitleBar(requireActivity(), getArguments().getString("group_name"));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        binding.list.setLayoutManager(layoutManager);
        binding.list.setHasFixedSize(true);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(binding.list.getContext(),
                layoutManager.getOrientation());
        binding.list.addItemDecoration(dividerItemDecoration);
        adapter = new MyAdapter<>(getItemViewId(), presenter);

        adapter.addAll(list);

        binding.list.setAdapter(adapter);
        // The count is set only here. A Notify event redraws the rows but leaves this number as it
        // was.
        binding.fullSize.setText(String.valueOf(adapter.getItemCount()));

        return binding.getRoot();
    }

    @ProvidePresenter
    public abstract BaseTableListPresenter providePresenter();

    protected abstract int getItemViewId();

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events reach only a started fragment, while its
        // binding is still set. Pairing the calls also avoids registering twice, which EventBus
        // rejects.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void showMessage(int messageId) {
        Toast.makeText(getContext(), getActivity().getString(messageId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showObjects(TableSimpleModel table) {
        BaseObjectListFragment fragment = getObjectListFragment();
        Bundle bundle = new Bundle();
        // BaseObjectListFragment reads this "table" key in onCreateView and in getParcelableTable.
        bundle.putParcelable("table", table);
        fragment.setArguments(bundle);

        NavigationUtil.replaceFragment(getActivity().getSupportFragmentManager(), fragment);
    }

    protected abstract BaseObjectListFragment getObjectListFragment();
}
