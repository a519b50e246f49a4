/*
 * Lists the current house's scenes and lets the user run one or open the add-scene screen. Each
 * onResume shows a progress indicator and asks SmartHomeApi for every scene of SmartHomeApp's
 * current house, with the reply going to a SceneListCallback bound to this activity. handleMessage
 * takes two message kinds: what 10 carries a scene list for the SceneAdapter, and what 20 carries
 * one scene to run on the server. The adapter is built in onCreate, before the first resume starts
 * a load.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.adapter.SceneAdapter;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.model.Scene;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.ui.ScrollViewWithListView;

import java.util.ArrayList;

/**
 * 显示房屋中的场景列表.
 */
public class MYAllSceneActivity extends BaseActivity {

    TextView addButton;
    ScrollViewWithListView sceneListView;
    SceneAdapter sceneAdapter;
    private House currentHouse;
    private ImageView backButton;

    @Override
    public final void onFirstResume() {
        super.onFirstResume();
        currentHouse = SmartHomeApp.getInstance().currentHouse;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        // A message with a null obj is ignored in both cases, and any other what value falls
        // through to the no-op default.
        switch (msg.what) {
            case 20:
                // 场景执行事件
                if (msg.obj != null) {
                    Scene scene = (Scene) msg.obj;
                    // Runs the scene on the server by its id; the outcome goes to a
                    // SceneOperationCallback bound to this activity.
                    SmartHomeApi.executeScene(scene.getId(), new SceneOperationCallback(this));
                }
                break;
            case 10:
                // 场景列表加载完成
                if (msg.obj != null) {
                    // Unchecked cast: obj must be an ArrayList of Scene, or this line throws
                    // ClassCastException.
                    ArrayList<Scene> scenes = (ArrayList<Scene>) msg.obj;
                    sceneAdapter.setScenes(scenes);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.addButton:
                // Opens the add-scene screen; onResume reloads the list when the user comes back,
                // so a new scene shows up then.
                Intent intent = new Intent(MYAllSceneActivity.this, AddSceneActivity.class);
                startActivity(intent);
                break;
            case R.id.backButton:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_all_scene);
        setTopBar(R.string.scene, -1);
        //初始化控件
        backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setVisibility(View.VISIBLE);
        addButton = (TextView) findViewById(R.id.addButton);
        addButton.setOnClickListener(this);
        sceneListView = (ScrollViewWithListView) findViewById(R.id.scene_list);

        //场景列表加载
        sceneAdapter = new SceneAdapter(MYAllSceneActivity.this, messageHandler);
        sceneListView.setAdapter(sceneAdapter);
        // Row taps go to a SceneItemClickListener bound to this activity.
        sceneListView.setOnItemClickListener(new SceneItemClickListener(this));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a house switched elsewhere in the app is picked up here.
        // It must be non-null, because its id is read below without a check.
        currentHouse = SmartHomeApp.getInstance().currentHouse;
        // 加载执行情景的数据
        showProgress(getString(R.string.loading_wait));
        // The list loads on every resume rather than once in onFirstResume, so scenes changed on
        // other screens appear after returning.
        SmartHomeApi.findSceneListAll(currentHouse.getId(), new SceneListCallback(this));
    }

}
