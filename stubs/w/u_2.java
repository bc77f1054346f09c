package w;

import m.g;

/** Stand-in for the image library's video decoder: its target frame option, -1 unless set. */
public final class u_2 {

    public static final g<Long> d = g.a(-1L, "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame");
}
