package com.bridanex.shootballoons2.screens.objects;

/** Reads the balloon pool, so a test can aim at a balloon of a good or a bad colour. */
public class Balloons {

    static boolean good(Balon balon, int type) {
        // Only positive entries count, so -2 slots never make a type good.
        for (int g : balon.goodShoot) if (g > 0 && g == type) return true;
        return false;
    }

    /**
     * Centre of a grown, active balloon of a good (or bad) colour that no other balloon overlaps
     * and that lies clear of the magazine and the Menu text; null when there is none now.
     */
    public static float[] find(Balon balon, boolean wantGood) {
        for (DefaultObject.DefaultOne one : balon.defaultAnim) {
            float x = one.anim.getX(), y = one.anim.getY();
            // The bounds keep the aim off the magazine and the Menu text.
            if (!one.active || !one.getAnimName().startsWith("loop") || good(balon, one.type) != wantGood
                    || x < 30 || x > 610 || y < 240 || y > 860) continue;
            boolean alone = true;
            for (DefaultObject.DefaultOne other : balon.defaultAnim) {
                // Another active balloon within 110 across and 130 up or down counts as
                // overlapping.
                if (other != one && other.active && Math.abs(other.anim.getX() - x) < 110
                        && Math.abs(other.anim.getY() - y) < 130) alone = false;
            }
            // The first match in pool order is returned.
            if (alone) return new float[] {x, y};
        }
        return null;
    }
}
