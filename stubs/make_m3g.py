# Writes the 21 placeholder .m3g files (JSR-184 file format scene graphs with user IDs, no geometry) into src/main/resources/.
import os
import struct
import zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'resources')
IDENT = bytes([0xAB, 0x4A, 0x53, 0x52, 0x31, 0x38, 0x34, 0xBB, 0x0D, 0x0A, 0x1A, 0x0A])


def I(*v): return struct.pack('<%dI' % len(v), *v)      # UInt32 / ObjectIndex
def i(*v): return struct.pack('<%di' % len(v), *v)      # Int32
def F(*v): return struct.pack('<%df' % len(v), *v)      # Float32
def arr(refs): return I(len(refs), *refs)


class M3G:
    """Collects objects in file order; add() returns the object index (the header is index 1)."""

    def __init__(s):
        s.objs, s.shared = [], {}

    def add(s, kind, data):
        s.objs.append((kind, data))
        return len(s.objs) + 1

    def once(s, key, make):                               # one shared helper object per file
        if key not in s.shared:
            s.shared[key] = make()
        return s.shared[key]

    # Object3D: userID, animation tracks, no user parameters
    def o3d(s, uid=0, tracks=()): return I(uid) + arr(tracks) + I(0)
    # Transformable: no component and no general transform
    def tr(s, uid=0, tracks=()): return s.o3d(uid, tracks) + bytes([0, 0])
    # Node: rendering and picking on, alpha 255, scope -1, no alignment
    def node(s, uid=0, tracks=()): return s.tr(uid, tracks) + bytes([1, 1, 255]) + i(-1) + bytes([0])

    def anim(s, uid):
        """AnimationController uid, driven through a one-key PICKABILITY (269) track; returns [track]."""
        ac = s.add(1, s.o3d(uid) + F(1, 1) + i(0, 0) + F(0) + i(0))
        ks = s.add(19, s.o3d() + bytes([176, 192, 0]) + I(17600, 0, 0, 1, 1) + I(0) + F(1))  # LINEAR, CONSTANT
        return [s.add(2, s.o3d() + I(ks, ac, 269))]

    def image(s, w=2, h=2):                              # immutable RGB, no palette
        return s.add(10, s.o3d() + bytes([99, 0]) + I(w, h) + I(0) + I(w * h * 3) + b'\x80' * (w * h * 3))

    def tex(s, uid):                                     # no blend colour, MODULATE, REPEAT, BASE_LEVEL, NEAREST
        img = s.image()
        return s.add(17, s.tr(uid) + I(img) + bytes([0, 0, 0, 227, 241, 241, 208, 210]))

    def pmode(s, uid):                                   # CULL_BACK, SMOOTH, CCW, perspective correction
        return s.add(8, s.o3d(uid) + bytes([160, 165, 168, 0, 0, 1]))

    def app(s, uid=0, texs=(), pm=0):
        cm = s.once('cm', lambda: s.add(6, s.o3d() + bytes([1, 1, 1, 1, 68, 0]) + F(0, 0)))  # REPLACE
        return s.add(3, s.o3d(uid) + bytes([0]) + I(cm, 0, pm, 0) + arr(texs))

    def mesh(s, uid, app=0, tracks=()):
        # geometry placeholder: a VertexBuffer without arrays and a 3-index implicit triangle strip
        vb = s.once('vb', lambda: s.add(21, s.o3d() + bytes([255] * 4) + I(0) + F(0, 0, 0, 1) + I(0, 0, 0)))
        ib = s.once('ib', lambda: s.add(11, s.o3d() + bytes([0]) + I(0) + arr([3])))
        return s.add(14, s.node(uid, tracks) + I(vb) + I(1, ib, app))

    def group(s, uid, kids=(), tracks=()): return s.add(9, s.node(uid, tracks) + arr(kids))

    def cam(s, uid): return s.add(5, s.node(uid) + bytes([50]) + F(50, 0.75, 1, 10000))  # PERSPECTIVE

    def world(s, kids, cam=0): return s.add(22, s.node() + arr(kids) + I(cam, 0))

    def data(s):
        objs = b''.join(bytes([k]) + I(len(d)) + d for k, d in s.objs)

        def section(comp, body, ulen):
            head = bytes([comp]) + I(len(body) + 13, ulen) + body
            return head + I(zlib.adler32(head))
        z = zlib.compress(objs)
        sec2 = section(1, z, len(objs)) if len(z) < len(objs) else section(0, objs, len(objs))
        total = 12 + 30 + len(sec2)                      # the header section is 30 bytes
        hdr = bytes([1, 0, 0]) + I(total, total) + b'\0'  # version 1.0, no external refs, sizes, no author
        return IDENT + section(0, bytes([0]) + I(len(hdr)) + hdr, 17) + sec2


def main_world(m):
    c4 = m.cam(4)
    g5 = m.group(5, [c4])
    g15 = m.group(15, [m.group(14, [m.cam(13)], m.anim(8))])
    g = m.cam(21)
    for uid in (22, 23, 24, 25, 26):                     # 26 > 25 > 24 (Z) > 23 (Y) > 22 (X) > camera 21
        g = m.group(uid, [g])
    a35 = m.app(35, [m.tex(34)])
    plane, stop = m.mesh(36, a35), m.mesh(42, a35)
    g82 = m.group(82, [m.mesh(0, m.app(0, [m.tex(67)]))])
    m.world([g5, g15, g, plane, stop, g82, m.mesh(58), m.mesh(52)], c4)


def abhimanyu(m):
    body = m.mesh(0, m.app(0, [m.tex(45)]), m.anim(4))
    m.world([m.group(315, [m.mesh(109), body])])


def abhimanyu_chariot(m):
    flag = m.group(150, [], m.anim(4))
    m.world([m.group(197, [flag, m.mesh(195, m.app(194))])])


def king_chariot(m): m.world([m.group(181, [m.group(142, [], m.anim(5))])])
def horse(uid): return lambda m: m.world([m.group(uid, [], m.anim(4))])


def king_body(m):
    body = m.mesh(0, m.app(0, [m.tex(38)]), m.anim(4))
    m.world([m.group(299, [m.mesh(269), body])])


def king_torso(m): m.world([m.mesh(0, m.app(0, [m.tex(24)]), m.anim(4))])
def soldier(m): m.world([m.group(291, [m.mesh(273), m.mesh(0, m.app(), m.anim(4))])])
def arrow(m): m.world([m.group(17, [m.mesh(0, m.app())])])


def cross_plane(m):
    a13 = m.app(13, [m.tex(12)], m.pmode(10))
    m.world([m.group(22, [m.group(21, [m.mesh(20, a13), m.mesh(14, a13)])])])


def astra(m):
    ring = m.mesh(13, m.app(12, [m.tex(11)], m.pmode(9)))
    plane = m.mesh(0, m.app(24, [m.tex(23)], m.pmode(21)))
    m.world([m.group(34, [ring, m.group(33, [m.group(32, [plane])])])])


def shadow(m):
    m.group(0)                                           # unreferenced, so Loader.load returns [Group, World]
    water, smoke = m.mesh(30, m.app(0, [m.tex(13)])), m.mesh(32, m.app(0, [m.tex(14)]))
    m.world([m.group(29, [water, smoke])])


def plane_chain(uids):                                   # World > uids[0] > ... > uids[-1] > Mesh (App 15 > Tex 14)
    def build(m):
        g = m.mesh(0, m.app(15, [m.tex(14)]))
        for uid in reversed(uids):
            g = m.group(uid, [g])
        m.world([g])
    return build


def fire_plane(m): m.world([m.mesh(0, m.app(0, [m.tex(11)]))])
def target(m): m.world([m.mesh(12, m.app(11, [m.tex(10)]))])
def prop(m): m.world([m.mesh(0, m.app(11, [m.tex(10)]))])


FILES = {
    'World_Panning/World_Panning_06_10.m3g': main_world,
    'Abhimanyu/Abhimanyu_06_30.m3g': abhimanyu,
    'Chariot/Abhimanyu_Chariot_05_15.m3g': abhimanyu_chariot,
    'Chariot/Enemy_King_Chariot_04_09.m3g': king_chariot,
    'Horse/Abhimanyu_Horse_03_17.m3g': horse(355),
    'Horse/Enemy_King_Horse_06_30.m3g': horse(343),
    'Enemy_King_Soldier/Enemy_King_Body_05_15.m3g': king_body,
    'Enemy_King_Soldier/Enemy_King_Torso_05_15.m3g': king_torso,
    'Enemy_King_Soldier/Enemy_Soldier_04_30.m3g': soldier,
    'Arrow_Bhala/Arrow_02_28.m3g': arrow,
    'SFX/SFX_Cross_Plane_03_04.m3g': cross_plane,
    'SFX/Getting_Astra/Getting_Astra_SFX.m3g': astra,
    'SFX/Water_n_Abhimanyu_Shadow/Final/abhimanyu_shadow_02_15_2.m3g': shadow,
    'SFX/Army_of_Soldiers_plane.m3g': plane_chain([20, 19, 18, 17]),
    'SFX/Time_Stop_Plane_Right.m3g': plane_chain([19, 18, 17]),
    'SFX/Time_Stop_Plane_Left.m3g': plane_chain([19, 18, 17]),
    'World_Panning/World_grnd_fire_plane.m3g': fire_plane,
    'Props/Target_Plane_05_21.m3g': target,
    'World_Props/Final/Prop_800x800.m3g': prop,
    'World_Props/Final/Prop_200x200.m3g': prop,
    'World_Props/Final/Prop_400x400.m3g': prop,
}

if __name__ == '__main__':
    for path, build in FILES.items():
        m = M3G()
        build(m)
        name = os.path.join(OUT, path)
        os.makedirs(os.path.dirname(name), exist_ok=True)
        with open(name, 'wb') as f:
            f.write(m.data())
    print('wrote %d .m3g files to %s' % (len(FILES), os.path.normpath(OUT)))
