package cn.com.broadlink.unify.libs.data_logic.device.service.data;

/** Body of the endpoint list query: the family goes in the header, so the body is empty. */
public class ParamQueryEndpointList {
}
