/*
 * Each static method wraps one backend call: it copies its arguments into a JSONObject under fixed
 * keys, turns it into text and hands url, body and callback to startRequest. startRequest posts
 * the body on a new RequestThread. No method returns anything; the answer reaches the
 * ResultCallback on that worker thread after the method has already returned. Where the try covers
 * only the puts, a failed put is printed and the partly built body is still sent. Where
 * startRequest sits inside the try, any exception while building means nothing is posted and the
 * callback is never called.
 */
package com.galtavan.chainbeesmarthome.http;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.model.LableModel;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.player.VersionChecker;

import org.json.JSONException;
import org.json.JSONObject;

public final class SmartHomeApi {

    /**
     * 获取消息列表
     */
    public static void getMessages(int msg_type, long start_msg_id, int size, ResultCallback callback) {
        // Each number is turned into its decimal text before it is put, so a size of 20 goes out
        // as "20" and a start_msg_id of 105 as "105", not as JSON numbers.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msg_type", msg_type + "");
            jsonObject.put("start_msg_id", start_msg_id + "");
            jsonObject.put("size", size + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/logon/account/get_messages", jsonObject.toString(), callback);
    }

    /**
     * 查询家庭列表
     */
    public static void findFamilyList(ResultCallback callback) {
        // No body is built for this call; null is handed to RequestThread as the json argument.
        startRequest("http://home-api.example:8822/api/logon/family/find_list", null, callback);
    }

    /**
     * 删除场景标签
     */
    public static void deleteLabel(LableModel lableModel, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The label is named by the model's id together with its family id; this id goes under
            // label_id, as in editLabelPort and editLabelFull.
            jsonObject.put("label_id", lableModel.getId());
            jsonObject.put("family_id", lableModel.getFamily_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/logon/scene_label/deleteLabel", jsonObject.toString(), callback);
    }

    public static void login(User user, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The account goes out under mobile, model is the fixed text "1", and system_version
            // is read from the app instance through VersionChecker on every call.
            jsonObject.put("mobile", user.getAccount());
            jsonObject.put("password", user.getPwd());
            jsonObject.put("model", "1");
            jsonObject.put("system_version", VersionChecker.getVersionName(SmartHomeApp.getInstance()));
            // A fixed client tag that only login sends; register leaves it out.
            jsonObject.put("soft_version", "examplehome");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/account/login", jsonObject.toString(), callback);
    }

    /**
     * 新增家庭
     */
    public static void addFamily(String name, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The try covers only the put, so if it throws, the exception is printed and the
            // request still goes out with whatever keys were added before the failure.
            jsonObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/logon/family", jsonObject.toString(), callback);
    }

    /**
     * 新建房间
     */
    public static void addRoom(String name, String familyId, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Pairs the room name with the family id; a broader Exception is caught here, but as
            // in addFamily the request is sent even if building the body fails.
            jsonObject.put("name", name);
            jsonObject.put("family_id", familyId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/logon/room", jsonObject.toString(), callback);
    }

    public static void register(String account, String pwd, String captcha, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Like login, it sends the account as mobile, model "1" and the system version, and
            // adds the verification code under verify; unlike login, no soft_version is sent.
            jsonObject.put("mobile", account);
            jsonObject.put("password", pwd);
            jsonObject.put("model", "1");
            jsonObject.put("verify", captcha);
            jsonObject.put("system_version", VersionChecker.getVersionName(SmartHomeApp.getInstance()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/account/register", jsonObject.toString(), callback);
    }

    /**
     * 修改场景子条款
     */
    public static void editSceneClause(String scene_clause_id, String clause_type, String device_info_id, String port_number, String port_value, ResultCallback callback) {
        try {
            // Building and sending share one try, so any exception while filling the body skips
            // startRequest: nothing is posted and the callback is never called.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("scene_clause_id", scene_clause_id);
            jsonObject.put("clause_type", clause_type);
            jsonObject.put("device_info_id", device_info_id);
            jsonObject.put("port_number", port_number);
            jsonObject.put("port_value", port_value);
            startRequest("http://home-api.example:8822/api/logon/scene_clause/edit", jsonObject.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void addDevice(String family_id, String device_model, String company_id, String device_number, String linkage_info, String device_name, ResultCallback callback) {
        // The keys are put in a different order from the parameters, which does not matter in a
        // JSON object; the body is posted even if a put throws.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("family_id", family_id);
            jsonObject.put("device_model", device_model);
            jsonObject.put("device_number", device_number);
            jsonObject.put("linkage_info", linkage_info);
            jsonObject.put("company_id", company_id);
            jsonObject.put("device_name", device_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/device/add_device", jsonObject.toString(), callback);
    }

    /**
     * 增加场景子条款
     */
    public static void addSceneClause(String family_id, String scene_id, String after_scene_clause_id, String clause_type, String device_info_id, String port_number, String port_value, ResultCallback callback) {
        try {
            // Has the same clause fields as editSceneClause, with family_id, scene_id and
            // after_scene_clause_id in place of scene_clause_id; here too an exception skips both
            // the request and the callback.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("family_id", family_id);
            jsonObject.put("scene_id", scene_id);
            jsonObject.put("after_scene_clause_id", after_scene_clause_id);
            jsonObject.put("clause_type", clause_type);
            jsonObject.put("device_info_id", device_info_id);
            jsonObject.put("port_number", port_number);
            jsonObject.put("port_value", port_value);
            startRequest("http://home-api.example:8822/api/logon/scene_clause", jsonObject.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void editScene(String family_id, String name, String scene_id, String icon_url, boolean rapidScene, boolean isExecute, ResultCallback callback) {
        try {
            // The two flags are written as text: rapidScene true gives rapid_scene "1", and
            // isExecute false gives exe_on_off "0".
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", name);
            jsonObject.put("family_id", family_id);
            jsonObject.put("scene_id", scene_id);
            jsonObject.put("icon_url", icon_url);
            jsonObject.put("rapid_scene", rapidScene ? "1":"0");
            jsonObject.put("exe_on_off", isExecute ? "1":"0");
            startRequest("http://home-api.example:8822/api/logon/scene/edit", jsonObject.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void findDeviceOne(String id, ResultCallback callback) {
        try {
            // The device is looked up under the bare key id; an exception in this try skips the
            // request and the callback.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            startRequest("http://home-api.example:8822/api/logon/device/find_one", jsonObject.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 在定时场景/联动添加标签
     */
    public static void addLabel(LableModel lableModel, ResultCallback callback) {
        try {
            // label_type decides the shape of label_data, and label_data always carries stat
            // "ENABLE" whatever the type.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("family_id", lableModel.getFamily_id());
            jsonObject.put("scene_id", lableModel.getScene_id());
            jsonObject.put("label_type", lableModel.getScene_label_type());
            JSONObject labelData = new JSONObject();
            labelData.put("stat", "ENABLE");
            // Type "2" nests device id, port number and port value in a label_content object. Any
            // other type puts the cron's repeat, exe_time and week straight into label_data. A
            // null label type throws here and, since the whole body is inside the try, no request
            // is sent.
            if (lableModel.getScene_label_type().equals("2")) {
                JSONObject labelContent = new JSONObject();
                labelContent.put("device_id", lableModel.getDevice_info_id());
                labelContent.put("port_number", lableModel.getPort_number());
                labelContent.put("port_value", lableModel.getPort_value());
                labelData.put("label_content", labelContent);
            } else {
                // getCron() is called three times; if it returns null, the first call throws and
                // nothing is posted.
                labelData.put("repeat", lableModel.getCron().getRepeat());
                labelData.put("exe_time", lableModel.getCron().getExe_time());
                labelData.put("week", lableModel.getCron().getWeek());
            }
            jsonObject.put("label_data", labelData);
            startRequest("http://home-api.example:8822/api/logon/scene_label/addLabel", jsonObject.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void findRoomList(String family_id, ResultCallback callback) {
        // Sends the same body to the same endpoint as findRooms.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("family_id", family_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/room/find_list", jsonObject.toString(), callback);
    }

    /**
     * 删除家庭成员
     */
    public static void removeAccountFromFamily(String familyId, String accountId, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The member is named by account id here, while addAccountToFamily names the member by
            // mobile number.
            jsonObject.put("family_id", familyId);
            jsonObject.put("account_id", accountId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/logon/family/remove_account", jsonObject.toString(), callback);
    }

    /**
     * 编辑房间
     */
    public static void editRoom(String name, String familyId, String roomId, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends the new name with family_id and room_id; removeRoom sends the same two ids
            // without a name.
            jsonObject.put("name", name);
            jsonObject.put("family_id", familyId);
            jsonObject.put("room_id", roomId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/logon/room/edit", jsonObject.toString(), callback);
    }

    /**
     * 编辑标签端口
     */
    public static void editLabelPort(LableModel lableModel, ResultCallback callback) {
        try {
            // Posts to the same endpoint as editLabelFull, but only with label_id and family_id.
            // The device port fields sit directly in label_data, with no label_content wrapper,
            // stat, scene_id or label_type.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("label_id", lableModel.getId());
            jsonObject.put("family_id", lableModel.getFamily_id());
            JSONObject labelData = new JSONObject();
            labelData.put("device_id", lableModel.getDevice_info_id());
            labelData.put("port_number", lableModel.getPort_number());
            labelData.put("port_value", lableModel.getPort_value());
            jsonObject.put("label_data", labelData);
            startRequest("http://home-api.example:8822/api/logon/scene_label/editLabel", jsonObject.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询家庭下成员
     */
    public static void findAccountFamily(String familyId, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the family id is sent; the list of members comes back through the callback.
            jsonObject.put("family_id", familyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/logon/account/family_id", jsonObject.toString(), callback);
    }

    /**
     * 刪除房間
     */
    public static void removeRoom(String familyId, String roomId, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The room is identified by both ids, the same pair editRoom sends.
            jsonObject.put("family_id", familyId);
            jsonObject.put("room_id", roomId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/logon/room/remove", jsonObject.toString(), callback);
    }

    /**
     * 添加家庭成员
     */
    public static void addAccountToFamily(String familyId, String mobile, String role, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The role is passed on as the text the caller gives; editFamilyAccountRole sends it
            // under the same key.
            jsonObject.put("family_id", familyId);
            jsonObject.put("mobile", mobile);
            jsonObject.put("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/logon/family/add_account", jsonObject.toString(), callback);
    }

    /**
     * 编辑整个标签
     */
    public static void editLabelFull(LableModel lableModel, ResultCallback callback) {
        try {
            // Builds the same body as addLabel, with the same type "2" branch, plus label_id, and
            // posts it to the same endpoint as editLabelPort.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("label_id", lableModel.getId());
            jsonObject.put("family_id", lableModel.getFamily_id());
            jsonObject.put("scene_id", lableModel.getScene_id());
            jsonObject.put("label_type", lableModel.getScene_label_type());
            JSONObject labelData = new JSONObject();
            labelData.put("stat", "ENABLE");
            // Any label type other than "2" takes the cron branch and then depends on getCron()
            // being non-null.
            if (lableModel.getScene_label_type().equals("2")) {
                JSONObject labelContent = new JSONObject();
                labelContent.put("device_id", lableModel.getDevice_info_id());
                labelContent.put("port_number", lableModel.getPort_number());
                labelContent.put("port_value", lableModel.getPort_value());
                labelData.put("label_content", labelContent);
            } else {
                labelData.put("repeat", lableModel.getCron().getRepeat());
                labelData.put("exe_time", lableModel.getCron().getExe_time());
                labelData.put("week", lableModel.getCron().getWeek());
            }
            jsonObject.put("label_data", labelData);
            startRequest("http://home-api.example:8822/api/logon/scene_label/editLabel", jsonObject.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据id查询家庭
     */
    public static void findFamilyOne(String familyId, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The family id goes under the key id, not family_id; removeFamily also uses id, while
            // editFamily and most other calls use family_id.
            jsonObject.put("id", familyId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/family/find_one", jsonObject.toString(), callback);
    }

    /**
     * 解绑设备
     */
    public static void unbindDeviceFromFamily(String familyId, String deviceId, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("family_id", familyId);
            // The device is named by its id here, whereas bindDevice names it by device_number.
            jsonObject.put("device_id", deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/logon/device/family/unbinding_device", jsonObject.toString(), callback);
    }

    /**
     * 修改家庭成员角色
     */
    public static void editFamilyAccountRole(String familyId, String accountId, String role, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Uses the same account_id key as removeAccountFromFamily, plus the new role.
            jsonObject.put("family_id", familyId);
            jsonObject.put("account_id", accountId);
            jsonObject.put("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/logon/family/edit_account", jsonObject.toString(), callback);
    }

    /**
     * 删除家庭
     */
    public static void removeFamily(String familyId, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", familyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/family/remove", jsonObject.toString(), callback);
    }

    /**
     * 编辑设备
     */
    public static void editDevice(String deviceId, String name, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The new device name goes under name, whereas addDevice uses device_name.
            jsonObject.put("device_id", deviceId);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/logon/device/edit_device", jsonObject.toString(), callback);
    }

    public static void resetPassword(String account, String newPwd, String captcha, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // No old password is sent; the mobile and the verification code go with new_pwd
            // instead, unlike changePassword.
            jsonObject.put("mobile", account);
            jsonObject.put("new_pwd", newPwd);
            jsonObject.put("verify", captcha);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/account/reset_pwd", jsonObject.toString(), callback);
    }

    /**
     * 删除场景子条款
     */
    public static void removeSceneClause(String scene_clause_id, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the clause id is sent, with no family or scene id.
            jsonObject.put("scene_clause_id", scene_clause_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/scene_clause/remove", jsonObject.toString(), callback);
    }

    /**
     * 删除场景
     *
     * @param family_id 家庭ID
     * @param scene_id  场景ID
     */
    public static void removeScene(String family_id, String scene_id, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The scene is identified by both family_id and scene_id.
            jsonObject.put("family_id", family_id);
            jsonObject.put("scene_id", scene_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/scene/remove", jsonObject.toString(), callback);
    }


    public static void addScene(String family_id, String name, String icon_url, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only name and icon are sent. The rapid_scene and exe_on_off flags are not part of
            // this body; editScene, updateRapidScene and updateSceneExeOnOff send them.
            jsonObject.put("family_id", family_id);
            jsonObject.put("name", name);
            jsonObject.put("icon_url", icon_url);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/logon/scene", jsonObject.toString(), callback);
    }

    public static void findSceneList(String family_id, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Has the same body as findSceneListAll but goes to a different endpoint.
            jsonObject.put("family_id", family_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/scene/find_list", jsonObject.toString(), callback);
    }

    //查询所有子项
    public static void findSceneLabels(String scene_id, String family_id, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The parameters come scene_id first and then family_id, the reverse of removeScene.
            jsonObject.put("scene_id", scene_id);
            jsonObject.put("family_id", family_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/scene_label/findLabel", jsonObject.toString(), callback);
    }

    public static void updateRapidScene(String scene_id, String rapid_scene, String family_id, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // rapid_scene is sent as the caller gives it, with no conversion, whereas editScene
            // turns a boolean into "1" or "0".
            jsonObject.put("scene_id", scene_id);
            jsonObject.put("rapid_scene", rapid_scene);
            jsonObject.put("family_id", family_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/scene/updateRapidScene", jsonObject.toString(), callback);
    }

    public static void findSceneListAll(String family_id, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("family_id", family_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/scene/find_list_all", jsonObject.toString(), callback);
    }

    /**
     * 获取验证码
     */
    public static void getVerifyCode(String account, String use, ResultCallback callback) {
        // use is passed on as given; register and resetPassword later send a code under verify.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", account);
            jsonObject.put("use", use);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/account/get_verify", jsonObject.toString(), callback);
    }

    public static void updateSceneExeOnOff(String scene_id, String exeOnOff, String family_id, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same pattern as updateRapidScene, for exe_on_off: the caller supplies the text
            // value.
            jsonObject.put("scene_id", scene_id);
            jsonObject.put("exe_on_off", exeOnOff);
            jsonObject.put("family_id", family_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/scene/updateExeOnOff", jsonObject.toString(), callback);
    }

    public static void findRooms(String family_id, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Same body and endpoint as findRoomList.
            jsonObject.put("family_id", family_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/room/find_list", jsonObject.toString(), callback);
    }

    public static void changePassword(String oldPassword, String newPassword, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends before_pwd and new_pwd without any account key, unlike resetPassword, which
            // names the mobile.
            jsonObject.put("before_pwd", oldPassword);
            jsonObject.put("new_pwd", newPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/account/pwd", jsonObject.toString(), callback);
    }


    //修改联动定时状态
    public static void updateLabelStat(String scene_label_id, String stat, String family_id, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The label goes under scene_label_id here, while deleteLabel, editLabelPort and
            // editLabelFull use label_id. stat is whatever text the caller passes, whereas
            // addLabel and editLabelFull always write "ENABLE".
            jsonObject.put("scene_label_id", scene_label_id);
            jsonObject.put("stat", stat);
            jsonObject.put("family_id", family_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/scene_label/update_lable_stat", jsonObject.toString(), callback);
    }

    public static void findSceneOne(String scene_id, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Looked up by scene_id, unlike findFamilyOne and findDeviceOne, which use id.
            jsonObject.put("scene_id", scene_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/scene/find_one", jsonObject.toString(), callback);
    }

    public static void bindDevice(String deviceNumber, String family_id, ResultCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The device is given by device_number and the family by family_id; an exception in
            // this try skips the request and the callback.
            jsonObject.put("device_number", deviceNumber);
            jsonObject.put("family_id", family_id);
            startRequest("http://home-api.example:8822/api/logon/device/family/binding_device", jsonObject.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void controlDevice(String deviceId, String portNumber, String state, ResultCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The state argument goes out as port_value for the given port_number, the same pair
            // of keys that scene clauses and labels use.
            jsonObject.put("device_id", deviceId);
            jsonObject.put("port_number", portNumber);
            jsonObject.put("port_value", state);
            startRequest("http://home-api.example:8822/api/logon/device/control", jsonObject.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void executeScene(String scene_id, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the scene id is sent; no family id goes with it.
            jsonObject.put("scene_id", scene_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        startRequest("http://home-api.example:8822/api/logon/scene/execute", jsonObject.toString(), callback);
    }

    public static void editFamily(String familyId, String name, ResultCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Uses family_id, unlike findFamilyOne and removeFamily, which send the same id under
            // id.
            jsonObject.put("name", name);
            jsonObject.put("family_id", familyId);
            startRequest("http://home-api.example:8822/api/logon/family/edit", jsonObject.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定设备到房间
     */
    public static void bindDeviceToRoom(String familyId, String roomId, String deviceId, ResultCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            // All three ids go out together; an exception while building skips the request and the
            // callback.
            jsonObject.put("family_id", familyId);
            jsonObject.put("room_id", roomId);
            jsonObject.put("device_id", deviceId);
            startRequest("http://home-api.example:8822/api/logon/device/room/binding_device", jsonObject.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void submitOpinion(String content, ResultCallback callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only the content text is sent.
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        startRequest("http://home-api.example:8822/api/logon/account/opinion", jsonObject.toString(), callback);
    }

    private static final void startRequest(String url, String json, ResultCallback callback) {
        // Each call starts its own thread and returns at once. Nothing queues or limits them, so
        // requests made one after another may finish, and reach their callbacks, in any order.
        new RequestThread(url, json, callback).start();
    }
}
