/*
 * Lists the outcomes a QR scan can report to its screen: a product, a list of endpoints, family
 * information, a family-membership case, or failures such as an invalid, expired or unshareable
 * code, a bad activation code or a network error; progress dialogs come from the parent interface.
 */
package cn.com.broadlink.unify.app.main.view;

import cn.com.broadlink.tool.libs.common.http.data.BaseDataResult;
import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;
import cn.com.broadlink.unify.libs.data_logic.device.service.data.ResultGetEndpointInfoListByQrCode;
import cn.com.broadlink.unify.libs.data_logic.family.db.data.BLFamilyInfo;
import cn.com.broadlink.unify.libs.data_logic.product.service.data.ProductInfo;

import java.util.List;

public interface ICommonQrScanMvpView extends IProgressDialogMvpView {

    void isFamilyMember();

    void invalidQrCode(String qrCodeParam);

    void invalidActivationCode();

    void qrCodeProduct(ProductInfo productInfo, String qrCodeString);

    void qrCodeEndpointInfo(String qrCodeParam, List<ResultGetEndpointInfoListByQrCode.EndpointInfo> endpointInfoList);

    void qrCodeFamilyInfo(String qrCodeParam, BaseDataResult<BLFamilyInfo> result);

    void qrCodeFailure();

    void qrCodeNotSupportShare();

    void qrcodeExpired();

    void errorNetwork();
}
