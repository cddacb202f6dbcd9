/*
 * Wraps a single moment using RpgCircleBean.MomentListDTO, so detail and feed share one moment
 * shape.
 */
package art.ailysee.android.bean.result;

/**
 * 白洲圈详情
 */
public class RpgCircleDetailBean {

    public RpgCircleBean.MomentListDTO detail;
}
