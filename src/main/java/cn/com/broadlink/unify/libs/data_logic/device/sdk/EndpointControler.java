/*
 * Builds cloud control directives for endpoints and sends them through IEndpointService. Endpoint
 * records are loaded from the app database, converted to BLDNADevice, and packed into a
 * DirectiveEndpoint whose cookie carries the device credentials; for a sub device the cookie uses
 * the gateway's identity. execute pairs that endpoint with a KeyValueControl header and the
 * caller's payload and sends it with retries. packSubmoduleVersionParam builds a
 * DNA.ManagerControl request whose cookie is Base64-encoded JSON and whose name is chosen by the
 * caller.
 */
package cn.com.broadlink.unify.libs.data_logic.device.sdk;

import android.text.TextUtils;

import cn.com.broadlink.sdk.BLLet;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;
import cn.com.broadlink.sdk.param.controller.BLStdControlParam;
import cn.com.broadlink.tool.libs.common.db.AppDBHelper;
import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.DirectiveDevice;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.DirectiveEndpoint;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.DirectiveHeader;
import cn.com.broadlink.unify.libs.data_logic.device.data.control.ParamDeviceControlDirective;
import cn.com.broadlink.unify.libs.data_logic.device.db.DBEndpointHelper;
import cn.com.broadlink.unify.libs.data_logic.device.db.data.BLEndpointInfo;
import cn.com.broadlink.unify.libs.data_logic.device.service.IEndpointService;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ParamDeviceSubmodule;
import cn.com.broadlink.unify.libs.data_logic.device.utils.EndpointUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

public class EndpointControler {
    /**
     * The volatile field with double-checked locking creates one instance, built on first use.
     */
    private volatile static EndpointControler mInstance;

    public static EndpointControler getInstance() {
        if (null == mInstance) {
            synchronized (EndpointControler.class) {
                if (null == mInstance) {
                    mInstance = new EndpointControler();
                }
            }
        }
        return mInstance;
    }

    private EndpointControler() {
    }

    /**
     * Returns null when the endpoint cannot be resolved, meaning no database record or a missing
     * gateway record, or when all three send attempts throw.
     */
    public BaseDataResult execute(String did, BLStdControlParam param) {
        DirectiveEndpoint directiveEndpoint = directiveEndpoint(did);
        if (directiveEndpoint != null) {
            ParamDeviceControlDirective.Directive playloadData = new ParamDeviceControlDirective.Directive();
            playloadData.setEndpoint(directiveEndpoint);
            playloadData.setHeader(directiveHeader());
            playloadData.setPayload(param);

            ParamDeviceControlDirective deviceControlDirective = new ParamDeviceControlDirective();
            deviceControlDirective.setDirective(playloadData);

            for (int i = 0; i < 3; i++) {
                try {
                    // Each attempt builds a fresh service and blocks on blockingFirst for the
                    // first emission; the BLLet license is sent with the directive.
                    IEndpointService endpointService = IEndpointService.Creater.newService(false);

                    return endpointService.dnaControl(BLLet.getLicense(), deviceControlDirective).blockingFirst();
                } catch (Exception e) {
                    //  此处重试 ， 联网发现问题，
                }
            }
        }
        return null;
    }

    /**
     * The caller must pass a record that converts to a device, because, unlike
     * directiveEndpoint(BLEndpointInfo), nothing here checks for null.
     */
    public ParamDeviceSubmodule packSubmoduleVersionParam(BLEndpointInfo endpointInfo, String intf) {
        ParamDeviceSubmodule.Directive.DirectiveEndpoint directiveEndpoint = new ParamDeviceSubmodule.Directive.DirectiveEndpoint();
        DirectiveEndpoint.PairedInfo pairedInfo = new DirectiveEndpoint.PairedInfo();
        ParamDeviceSubmodule.Directive.DirectiveEndpoint.Cookie cookieInfo = new ParamDeviceSubmodule.Directive.DirectiveEndpoint.Cookie();
        BLDNADevice device = EndpointUtils.endpointInfo2Device(endpointInfo);
        cookieInfo.setId(device.getId());
        cookieInfo.setKey(device.getKey());
        cookieInfo.setAeskey(device.getKey());
        cookieInfo.setDid(device.getDid());
        cookieInfo.setPid(device.getPid());
        cookieInfo.setMac(device.getMac());
        JSONObject object = new JSONObject();
        object.put("device", cookieInfo);
        // The cookie is wrapped as {"device": cookie}, serialised, and Base64-encoded by
        // EndpointUtils into a string field; the paired info then takes did, pid and mac straight
        // from the endpoint record.
        pairedInfo.setCookie(EndpointUtils.getBase64(object.toJSONString()));
        pairedInfo.setDid(endpointInfo.getEndpointId());
        pairedInfo.setPid(endpointInfo.getProductId());
        pairedInfo.setMac(endpointInfo.getMac());
        directiveEndpoint.setEndpointId(endpointInfo.getEndpointId());
        directiveEndpoint.setDevicePairedInfo(pairedInfo);

        DirectiveHeader header = new DirectiveHeader();
        header.setInterfaceVersion("2");
        // A random UUID makes each request's message id distinct, and the caller's intf becomes
        // the header name.
        header.setMessageId(UUID.randomUUID().toString());
        header.setName(intf);
        header.setNamespace("DNA.ManagerControl");

        ParamDeviceSubmodule.Directive directive = new ParamDeviceSubmodule.Directive();
        directive.setEndpoint(directiveEndpoint);
        directive.setHeader(header);

        ParamDeviceSubmodule paramDeviceSubmodule = new ParamDeviceSubmodule();
        paramDeviceSubmodule.setDirective(directive);
        return paramDeviceSubmodule;
    }

    public DirectiveEndpoint directiveEndpoint(String did) {
        // A new DBEndpointHelper is built per lookup; a missing record turns into a null
        // directive.
        DBEndpointHelper dbEndpointHelper = new DBEndpointHelper(AppDBHelper.class);
        BLEndpointInfo endpointInfo = dbEndpointHelper.endpointInfo(did);
        return directiveEndpoint(endpointInfo);
    }

    /**
     * The cookie starts from the endpoint's own credentials, including its devSession.
     */
    public DirectiveEndpoint directiveEndpoint(BLEndpointInfo endpointInfo) {
        if (endpointInfo != null) {
            BLDNADevice device = EndpointUtils.endpointInfo2Device(endpointInfo);
            DirectiveDevice cookieInfo = new DirectiveDevice();
            cookieInfo.setDid(device.getDid());
            cookieInfo.setPid(device.getPid());
            cookieInfo.setMac(device.getMac());
            cookieInfo.setId(device.getId());
            cookieInfo.setAeskey(device.getKey());
            cookieInfo.setDevSession(device.getDevSession());

            // Sub devices are controlled through their gateway's credentials
            if (!TextUtils.isEmpty(endpointInfo.getGatewayId())) {
                // If the gateway record is missing, the whole directive is null, so execute sends
                // nothing. Otherwise did, pid, mac, id and aeskey are replaced with the gateway's,
                // but the endpoint's devSession is kept.
                DBEndpointHelper dbEndpointHelper = new DBEndpointHelper(AppDBHelper.class);
                BLEndpointInfo gatewayInfo = dbEndpointHelper.endpointInfo(endpointInfo.getGatewayId());
                if (gatewayInfo != null) {
                    BLDNADevice gateway = EndpointUtils.endpointInfo2Device(gatewayInfo);
                    cookieInfo.setDid(gateway.getDid());
                    cookieInfo.setPid(gateway.getPid());
                    cookieInfo.setMac(gateway.getMac());
                    cookieInfo.setId(gateway.getId());
                    cookieInfo.setAeskey(gateway.getKey());
                } else {
                    return null;
                }
            }

            DirectiveEndpoint.CookieInfo cookie = new DirectiveEndpoint.CookieInfo();
            cookie.setDevice(cookieInfo);
            DirectiveEndpoint.PairedInfo pairedInfo = new DirectiveEndpoint.PairedInfo();
            // The paired info still names the endpoint's own did, pid and mac; only the cookie
            // switches to the gateway.
            pairedInfo.setDid(device.getDid());
            pairedInfo.setPid(device.getPid());
            pairedInfo.setMac(device.getMac());
            pairedInfo.setCookieInfo(cookie);

            DirectiveEndpoint directiveEndpoint = new DirectiveEndpoint();
            directiveEndpoint.setEndpointId(endpointInfo.getEndpointId());
            directiveEndpoint.setDevicePairedInfo(pairedInfo);
            return directiveEndpoint;
        }
        return null;
    }

    public DirectiveHeader directiveHeader() {
        // The current time in milliseconds serves as both timestamp and message id, so headers
        // built in the same millisecond share an id.
        String messageId = String.valueOf(System.currentTimeMillis());
        DirectiveHeader header = new DirectiveHeader();
        header.setNamespace("DNA.KeyValueControl");
        header.setName("KeyValueControl");
        header.setTimstamp(messageId);
        header.setSenderId("sdk");
        header.setInterfaceVersion("2");
        header.setMessageId(messageId);
        return header;
    }
}
