// Plain stand-in for the M3G API (JSR-184) used to run the game under MicroEmulator, not the real renderer.
package javax.microedition.m3g;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;
import java.util.zip.Adler32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads a subset of the M3G file format: the object types the game's files use. Other types
 * are skipped by their length and their index stands for null.
 */
public class Loader {
    private static final byte[] ID = {(byte) 0xAB, 0x4A, 0x53, 0x52, 0x31, 0x38, 0x34, (byte) 0xBB, 0x0D, 0x0A, 0x1A, 0x0A};

    private byte[] b;
    private int p, n = 1;                       // n: next object index (0 is null)
    private Object3D[] o = new Object3D[64];    // by index; an AnimationTrack's slot holds its controller
    private byte[] fl = new byte[64];           // 1: referenced, 2: AnimationTrack

    private Loader() {}

    /**
     * Unlike M3G's Loader, which opens any URI the platform supports, this stub reads the name
     * only as a class-path resource and throws IOException when it is absent.
     */
    public static Object3D[] load(String name) throws IOException {
        if (name == null) throw new NullPointerException();
        InputStream in = Loader.class.getResourceAsStream(name);
        if (in == null) throw new IOException("resource not found: " + name);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[4096];
            for (int k; (k = in.read(buf)) > 0;) bo.write(buf, 0, k);
        } finally {
            in.close();
        }
        try {
            return new Loader().parse(bo.toByteArray());
        } catch (RuntimeException e) {
            throw new IOException("bad M3G file " + name + ": " + e);
        }
    }

    private Object3D[] parse(byte[] d) throws IOException {
        for (int i = 0; i < 12; i++) if (i >= d.length || d[i] != ID[i]) throw new IOException("not an M3G file");
        for (int s = 12; s < d.length; ) {
            b = d;
            p = s;
            int comp = u8(), total = i32(), ulen = i32(), end = s + total - 4;
            if (total < 13 || end + 4 > d.length || ulen < 0) throw new IOException("bad section length");
            Adler32 a = new Adler32();
            a.update(d, s, total - 4);
            p = end;
            if ((int) a.getValue() != i32()) throw new IOException("bad section checksum");
            if (comp == 0) {
                if (ulen != end - s - 9) throw new IOException("bad section length");
                objects(d, s + 9, end);
            } else if (comp == 1) {
                Inflater inf = new Inflater();
                inf.setInput(d, s + 9, end - s - 9);
                byte[] u = new byte[ulen];
                try {
                    if (inf.inflate(u) != ulen) throw new IOException("short section");
                } catch (DataFormatException e) {
                    throw new IOException("bad zlib data");
                } finally {
                    inf.end();
                }
                objects(u, 0, ulen);
            } else throw new IOException("unknown compression " + comp);
            s += total;
        }
        Vector r = new Vector();
        // Unreferenced objects of types this stub does not build, and every AnimationTrack, are
        // left out here, where M3G returns each object that nothing references.
        for (int i = 1; i < n; i++) if (o[i] != null && fl[i] == 0) r.addElement(o[i]);
        Object3D[] out = new Object3D[r.size()];
        r.copyInto(out);
        return out;
    }

    private void objects(byte[] d, int start, int stop) throws IOException {
        b = d;
        p = start;
        while (p < stop) {
            int type = u8(), len = i32(), e = p + len;
            if (len < 0 || e > stop) throw new IOException("bad object length");
            Object3D x = object(type);
            if (p > e) throw new IOException("object " + n + " overruns its length");
            p = e;
            if (n == o.length) {
                Object3D[] o2 = new Object3D[n * 2];
                byte[] f2 = new byte[n * 2];
                System.arraycopy(o, 0, o2, 0, n);
                System.arraycopy(fl, 0, f2, 0, n);
                o = o2;
                fl = f2;
            }
            if (type == 2) fl[n] = 2;
            o[n++] = x;
        }
    }

    private Object3D object(int type) {
        switch (type) {
        case 1: {
            AnimationController c = new AnimationController();
            o3d(c);
            p += 8; // speed, weight
            c.setActiveInterval(i32(), i32());
            c.setPosition(f32(), i32());
            return c;
        }
        case 2: // AnimationTrack: kept only as the link to its controller
            o3d(null);
            ref(); // keyframe sequence
            return (AnimationController) ref();
        case 3: {
            Appearance a = new Appearance();
            o3d(a);
            p++; // layer
            a.cm = (CompositingMode) ref();
            // Fog and material are read past and dropped, where M3G would set them on the
            // Appearance.
            ref(); // fog
            a.pm = (PolygonMode) ref();
            ref(); // material
            a.tex = new Texture2D[count()];
            for (int i = 0; i < a.tex.length; i++) a.tex[i] = (Texture2D) ref();
            return a;
        }
        case 4: {
            Background g = new Background();
            o3d(g);
            int r = u8(), gr = u8(), bl = u8();
            g.color = u8() << 24 | r << 16 | gr << 8 | bl;
            g.setImage((Image2D) ref());
            return g;
        }
        case 5: {
            Camera c = new Camera();
            node(c);
            // A generic projection is skipped, so the camera keeps zero perspective values where
            // M3G would store that matrix.
            if (u8() == 48) p += 64; // generic projection matrix
            else c.setPerspective(f32(), f32(), f32(), f32());
            return c;
        }
        case 6: {
            CompositingMode c = new CompositingMode();
            o3d(c);
            p++; // depth test
            c.setDepthWriteEnable(u8() != 0);
            p++; // colour write
            c.setAlphaWriteEnable(u8() != 0);
            c.setBlending(u8());
            return c;
        }
        case 8: {
            PolygonMode m = new PolygonMode();
            o3d(m);
            m.setCulling(u8());
            return m;
        }
        case 9:
            return group(new Group());
        case 10: {
            Image2D i = new Image2D();
            o3d(i);
            int f = u8();
            i.mutable = u8() != 0;
            i.set(f, i32(), i32()); // palette and pixels are not kept
            return i;
        }
        case 12: {
            Light l = new Light();
            node(l);
            p += 12; // attenuation
            l.setColor(u8() << 16 | u8() << 8 | u8());
            l.setMode(u8());
            l.setIntensity(f32());
            return l;
        }
        case 14: {
            Mesh m = new Mesh();
            node(m);
            // The vertex buffer and the index buffers are not kept, so this Mesh holds only its
            // appearances, unlike M3G's.
            ref(); // vertex buffer
            m.apps = new Appearance[count()];
            for (int i = 0; i < m.apps.length; i++) {
                ref(); // index buffer
                m.apps[i] = (Appearance) ref();
            }
            return m;
        }
        case 17: {
            Texture2D t = new Texture2D();
            tr(t);
            Image2D i = (Image2D) ref();
            if (i != null) t.setImage(i);
            return t;
        }
        case 22: {
            World w = new World();
            group(w);
            w.camera = (Camera) ref();
            w.setBackground((Background) ref());
            return w;
        }
        default: // header, geometry, keyframes and anything else
            return null;
        }
    }

    private void o3d(Object3D x) {
        int id = i32();
        if (x != null) x.userID = id;
        for (int k = count(); k > 0; k--) {
            Object3D c = ref();
            if (x != null && c != null) x.ctl.addElement(c);
        }
        for (int k = count(); k > 0; k--) {
            p += 4;
            p += count();
        }
    }

    private void tr(Transformable x) {
        o3d(x);
        if (u8() != 0) {
            x.setTranslation(f32(), f32(), f32());
            x.setScale(f32(), f32(), f32());
            x.setOrientation(f32(), f32(), f32(), f32());
        }
        if (u8() != 0) {
            x.m = new float[16];
            for (int i = 0; i < 16; i++) x.m[i] = f32();
        }
    }

    private void node(Node x) {
        tr(x);
        x.rendering = u8() != 0;
        p++; // picking
        x.alpha = u8() / 255f;
        p += 4; // scope
        if (u8() != 0) {
            p += 2;
            ref();
            ref();
        }
    }

    private Group group(Group g) {
        node(g);
        for (int k = count(); k > 0; k--) g.addChild((Node) ref());
        return g;
    }

    private Object3D ref() {
        int i = i32();
        if (i == 0) return null;
        if (i < 0 || i >= n) throw new IllegalArgumentException("bad object index " + i);
        fl[i] |= 1;
        return o[i];
    }

    private int count() {
        int k = i32();
        if (k < 0 || k > b.length - p) throw new IllegalArgumentException("bad count " + k);
        return k;
    }

    private int u8() { return b[p++] & 0xFF; }

    private int i32() { return u8() | u8() << 8 | u8() << 16 | u8() << 24; }

    private float f32() { return Float.intBitsToFloat(i32()); }
}
