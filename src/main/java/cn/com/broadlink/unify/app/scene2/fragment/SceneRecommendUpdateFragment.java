/*
 * Shows a fixed list of recommended scenes, grouped under air-conditioner and heat-pump headers,
 * and opens the matching detail screen to create one. Each screen is started with
 * REQUEST_CODE_ADD_SCENE. When a detail screen returns RESULT_OK for that code, onActivityResult
 * asks the parent SceneMainFragment to call go2MePage.
 */
package cn.com.broadlink.unify.app.scene2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.app.scene2.activity.SceneAirDetailActivity;
import cn.com.broadlink.unify.app.scene2.activity.SceneHeatDetailActivity;
import cn.com.broadlink.unify.app.scene2.adapter.SceneRecommendListAdapter;
import cn.com.broadlink.unify.app.scene2.model.SceneType;
import cn.com.broadlink.unify.app.scene2.model.SceneTypeModel;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;
import cn.com.broadlink.unify.libs.multi_language.annotation.BLViewInject;
import cn.com.broadlink.unify.libs.multi_language.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class SceneRecommendUpdateFragment extends BaseFragment{


    @BLViewInject(id = R.id.rv_recommend)
    private RecyclerView mRecyclerView;

    private SceneRecommendListAdapter sceneRecommendListAdapter;
    /**
     * Kept as a field, so onViewCreated clears it before refilling whenever the view is rebuilt;
     * without that, entries would be duplicated.
     */
    private final List<SceneTypeModel> sceneTypeModels = new ArrayList<>();
    private static final int REQUEST_CODE_ADD_SCENE = 0x200;



    public static SceneRecommendUpdateFragment getInstance() {
        return new SceneRecommendUpdateFragment();
    }

    @Override
    public int provideLayout() {
        return R.layout.fragment_scene_recommend;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled editors leave the page as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD_SCENE) {
            // Only acts when nested inside SceneMainFragment; otherwise the result is dropped.
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof SceneMainFragment) {
                ((SceneMainFragment) parentFragment).go2MePage();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        sceneTypeModels.clear();

        // The order sets the display: air header, two air scenes, heat header, two heat scenes.
        // Header entries are built from a title text, the rest from a SceneType.
        sceneTypeModels.add(new SceneTypeModel(BLMultiResourceFactory.text(R.string.common_device_config_ac)));
        sceneTypeModels.add(new SceneTypeModel(SceneType.AIR_CONDITIONER_GET_UP));
        sceneTypeModels.add(new SceneTypeModel(SceneType.AIR_CONDITIONER_SLEEP));
        sceneTypeModels.add(new SceneTypeModel(BLMultiResourceFactory.text(R.string.common_device_config_hp)));
        sceneTypeModels.add(new SceneTypeModel(SceneType.HEAT_PUMP_GET_UP));
        sceneTypeModels.add(new SceneTypeModel(SceneType.HEAT_PUMP_SLEEP));
        sceneRecommendListAdapter = new SceneRecommendListAdapter(sceneTypeModels);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(sceneRecommendListAdapter);

        sceneRecommendListAdapter.setOnItemClickListener(new SceneRecommendListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SceneTypeModel sceneTypeModel) {
                Intent intent = null;
                // Each scene type picks its detail activity and passes the type name as
                // INTENT_KEY_MODE. The heat cases start the screen and return at once, while the
                // air cases break to the shared start below, so both paths use the same request
                // code.
                switch (sceneTypeModel.getSceneType()){
                    case AIR_CONDITIONER_GET_UP:
                        intent = new Intent(getActivity(), SceneAirDetailActivity.class);
                        intent.putExtra("INTENT_KEY_MODE", SceneType.AIR_CONDITIONER_GET_UP.name());
                        break;
                    case AIR_CONDITIONER_SLEEP:
                        intent = new Intent(getActivity(), SceneAirDetailActivity.class);
                        intent.putExtra("INTENT_KEY_MODE", SceneType.AIR_CONDITIONER_SLEEP.name());
                        break;
                    case HEAT_PUMP_GET_UP:
                        intent = new Intent(getActivity(), SceneHeatDetailActivity.class);
                        intent.putExtra("INTENT_KEY_MODE", SceneType.HEAT_PUMP_GET_UP.name());
                        startActivityForResult(intent, REQUEST_CODE_ADD_SCENE);
                        return;
                    case HEAT_PUMP_SLEEP:
                        intent = new Intent(getActivity(), SceneHeatDetailActivity.class);
                        intent.putExtra("INTENT_KEY_MODE", SceneType.HEAT_PUMP_SLEEP.name());
                        startActivityForResult(intent, REQUEST_CODE_ADD_SCENE);
                        return;
                }
                startActivityForResult(intent, REQUEST_CODE_ADD_SCENE);
            }
        });

    }


}
