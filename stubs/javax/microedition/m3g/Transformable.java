// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

public abstract class Transformable extends Object3D {
    float[] t = {0, 0, 0}, s = {1, 1, 1}, q = {0, 0, 0, 1}; // translation, scale, orientation (x, y, z, w)
    float[] m; // general matrix from a file, row-major; null means identity

    Transformable() {}

    public void setTranslation(float x, float y, float z) { t[0] = x; t[1] = y; t[2] = z; }

    public void translate(float x, float y, float z) { t[0] += x; t[1] += y; t[2] += z; }

    public void getTranslation(float[] xyz) {
        if (xyz.length < 3) throw new IllegalArgumentException();
        System.arraycopy(t, 0, xyz, 0, 3);
    }

    public void setScale(float x, float y, float z) { s[0] = x; s[1] = y; s[2] = z; }

    public void scale(float x, float y, float z) { s[0] *= x; s[1] *= y; s[2] *= z; }

    public void setOrientation(float angle, float ax, float ay, float az) { q = rot(angle, ax, ay, az); }

    public void postRotate(float angle, float ax, float ay, float az) {
        float[] a = q, r = rot(angle, ax, ay, az);
        float x = a[3] * r[0] + r[3] * a[0] + a[1] * r[2] - a[2] * r[1];
        float y = a[3] * r[1] + r[3] * a[1] + a[2] * r[0] - a[0] * r[2];
        float z = a[3] * r[2] + r[3] * a[2] + a[0] * r[1] - a[1] * r[0];
        float w = a[3] * r[3] - a[0] * r[0] - a[1] * r[1] - a[2] * r[2];
        float n = (float) Math.sqrt(x * x + y * y + z * z + w * w);
        q = new float[] {x / n, y / n, z / n, w / n};
    }

    /** Quaternion of a rotation of angle degrees about the axis. */
    static float[] rot(float angle, float ax, float ay, float az) {
        float len = (float) Math.sqrt(ax * ax + ay * ay + az * az);
        if (len == 0) {
            if (angle != 0) throw new IllegalArgumentException("zero rotation axis");
            return new float[] {0, 0, 0, 1};
        }
        double h = angle * Math.PI / 360;
        float sn = (float) Math.sin(h) / len;
        return new float[] {ax * sn, ay * sn, az * sn, (float) Math.cos(h)};
    }

    /** Stores translation x orientation x scale (x the general matrix, if any) in transform. */
    public void getCompositeTransform(Transform transform) {
        float x = q[0], y = q[1], z = q[2], w = q[3];
        float[] r = {1 - 2 * (y * y + z * z), 2 * (x * y - z * w), 2 * (x * z + y * w),
                     2 * (x * y + z * w), 1 - 2 * (x * x + z * z), 2 * (y * z - x * w),
                     2 * (x * z - y * w), 2 * (y * z + x * w), 1 - 2 * (x * x + y * y)};
        float[] c = new float[16];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) c[i * 4 + j] = r[i * 3 + j] * s[j];
            c[i * 4 + 3] = t[i];
        }
        c[15] = 1;
        transform.m = c;
        if (m != null) transform.mul(m);
    }

    void copied() {
        t = (float[]) t.clone();
        s = (float[]) s.clone();
        q = (float[]) q.clone();
        if (m != null) m = (float[]) m.clone();
    }
}
