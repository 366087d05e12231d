/*
 * Acts as the route injector for UseCouponToGameActivity: it casts the target to that activity and
 * sets couponId and subFrom from its launch intent. It also looks up the router's
 * SerializationService and keeps it in a field, although neither extra uses it.
 */
package com.mivarex.market.mine.coupon;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

// Copies the route extras into the activity's fields.
public class UseCouponToGameActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        UseCouponToGameActivity substitute = (UseCouponToGameActivity) target;
        // The current couponId is the fallback, so without a "couponId" extra the field keeps its
        // value, which starts at 0.
        substitute.couponId = substitute.getIntent().getIntExtra("couponId", substitute.couponId);
        substitute.subFrom = substitute.getIntent().getStringExtra("subFrom");
    }
}
