// Stand-in for PatternLocker's CellBean (com.github.ihsg.patternlocker): one of the nine cells, its centre and radius.
package com.github.ihsg.patternlocker;

public class CellBean {
    private final int id;
    private final float x;
    private final float y;
    private final float radius;
    boolean isHit;

    public CellBean(int id, float x, float y, float radius) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public int getId() {
        return id;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getRadius() {
        return radius;
    }

    public boolean isHit() {
        return isHit;
    }

    boolean contains(float px, float py) {
        return (px - x) * (px - x) + (py - y) * (py - y) <= radius * radius;
    }
}
