# Writes the placeholder resources the game loads (PNG, MIDI, /Text_Data tables, swastika maps) into src/main/resources/; the .m3g files come from make_m3g.py.
import os, struct, zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'resources')
count = {}

def put(path, data, kind):
    f = os.path.normpath(OUT + path)
    os.makedirs(os.path.dirname(f), exist_ok=True)
    with open(f, 'wb') as fh:
        fh.write(data)
    count[kind] = count.get(kind, 0) + 1

# ---- PNG: blank placeholders (alpha 1: fully transparent RGBA, 0: black RGB), one IDAT ----
def chunk(t, d):
    return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)

def png(w, h, alpha):
    raw = (b'\0' + bytes(w * (4 if alpha else 3))) * h
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6 if alpha else 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))

M, C, G, S, A, F, P = ('/Menu_Images/', '/Ingame_Images/Console/', '/Ingame_Images/', '/SFX/',
                       '/SFX/Getting_Astra/', '/World_Panning/', '/World_Props/Final/')
IMAGES = [  # (folder, width, height, alpha, names without .png)
    (M, 240, 320, 0, 'mauj_logo240x320 Abhimanyu_Title_240x320 winscreen_240x320'),
    (M, 296, 12, 1, 'menu_font_yellow menu_font_grey'),
    (M, 120, 320, 0, 'menubg'),
    (M, 10, 96, 1, 'arrow_loader'),
    (M, 65, 26, 1, 'menu_panel'),
    (M, 32, 16, 1, 'scroller'),
    (M, 16, 16, 1, 'lock_01'),
    (C, 120, 60, 1, 'DialogBox'),
    (C, 106, 94, 1, 'console_elements'),
    (G, 16, 16, 1, 'number_back_circle_01'),
    (G, 66, 10, 1, 'number_strip_01'),
    (C, 48, 48, 1, 'faces_abhimanyu_01 face_shakuni_01 face_duryodhan_01 face_jayadrath_01 face_dusshasan_01'),
    (C, 37, 36, 1, 'balance_meter'),
    (C, 8, 34, 1, 'numbers_240x320'),
    (G + 'Dust_Formation/', 90, 35, 1, 'danger_indicator_01'),
    (G + 'Graphics_2D/', 121, 119, 1, 'defence_mode_all'),
    (G + 'Graphics_2D/', 72, 29, 1, 'number'),
    (G + 'Swastika/', 160, 40, 0, 'swastika_tiles_02'),
    (G + 'Swastika/', 36, 12, 1, 'swastika_cursor'),
    ('/', 240, 320, 0, 'BG_sky'),
    (F, 128, 128, 0, 'Ground128x128_25feb08 entering_fire leaving_fire'),
    (F, 256, 256, 0, '256X256_Ground_fire_tile'),
    (F, 128, 128, 1, 'Time_stop_14may08 duryodhan_side_king_intro_T black-screen'),
    ('/Abhimanyu/', 128, 128, 0, 'Abhimanyu_Mapp_128x128 Astra_Abhimanyu_Mapp_128x128'),
    ('/Enemy_King_Soldier/', 64, 32, 0, 'Soldier_&_King_body_BLUE_64X32 Soldier_&_King_body_ORANGE_64X32 '
     'King_Torso_BLUE_64X32 King_Torso_GRAY_64X32 King_Torso_GREEN_64X32 King_Torso_RED_64X32'),
    ('/Props/', 64, 64, 1, '01_green_21may08 01_red_21may08 01_Selection_centre_point_attack_31march08 '
     '02_Blue_centre_point_attack_31march08 03_Red_centre_point_attack_31march08'),
    (S + 'Attack/Final/', 32, 32, 1, ' '.join('0%d_soldier_respawning_32X32_07march08' % i for i in range(1, 6))),
    (S + 'Defence/Final/', 64, 64, 1, ' '.join('blast_frame_0%d' % i for i in range(1, 7))),
    (S + 'Dust_Formation/Final/', 16, 32, 1, '01_dust_16X32'),
    (S + 'Dust_Formation/Final/', 32, 64, 1, '02_dust_32X64'),
    (S + 'Dust_Formation/Final/', 64, 128, 1, '03_dust_64X128 04_dust_64X128 05_dust_64X128'),
    (S + 'Water_n_Abhimanyu_Shadow/Final/', 128, 128, 1, 'water_01_128X128_RGBA water_02'),
    (S + 'Water_n_Abhimanyu_Shadow/Final/', 128, 64, 1, '01_Smoke_128X64_128X64_RGBA 02_Smoke_128X64'),
    (A + 'Images/', 64, 64, 1, '01_Top_ring_17dec_07 02_Top_ring_17dec_07 01_Astra_line_17dec_07 '
     '02_Astra_line_17dec_07 03_Astra_line_17dec_07'),
    (A + 'Agni_Astra/', 64, 64, 1, '01_Agni_astra_Top_ring_09may08 02_Agni_astra_Top_ring_09may08 '
     '01_Agni_Astra_line_09may08 02_Agni_Astra_line_09may08 03_Agni_Astra_line_09may08'),
    (A + 'Vayu_Astra/', 64, 64, 1, '01_Vayu_astra_Top_ring_09may08 02_Vayu_astra_Top_ring_09may08 '
     '01_Vayu_Astra_line_09may08 02_Vayu_Astra_line_09may08 03_Vayu_Astra_line_09may08'),
    (S, 256, 128, 1, '01_256X128_Enemy_formation_26march08'),
    (S, 64, 128, 1, '64X128_timeStop_Right_T_25m 64X128_timeStop_left_T_25ma_2'),
    (P, 64, 64, 1, 'Dead_enemy_Wheel_64x64 Dead_horse_chariot_64x64'),
    (P, 16, 16, 1, 'Arrow_16X16 Gadha_16X16 Rock_16x16'),
    (P, 32, 32, 1, '02_Dead_enemy_32x32 02_broken_chariot_top_32x32'),
]
for folder, w, h, alpha, names in IMAGES:
    for n in names.split():
        put(folder + n + '.png', png(w, h, alpha), 'png')

# ---- Sounds: minimal SMF (format 0, 96 ppq, tempo 120, 0.5 s of silence) ----
MIDI = bytes.fromhex('4D546864000000060000000100604D54726B0000000B00FF510307A12060FF2F00')
for n in 'Interface/title Interface/menu Interface/levelup Interface/gamewin Interface/gamelose astra blast dust kingdie'.split():
    put('/sounds/%s.mid' % n, MIDI, 'mid')

# ---- /Text_Data float tables (DataOutputStream layout: int rows, int cols, float rows*cols) ----
def float_file(rows):
    return struct.pack('>ii', len(rows), len(rows[0])) + b''.join(struct.pack('>%df' % len(r), *r) for r in rows)

SPHERE = [(-655, 880, 0), (0, 1100, 0), (655, 880, 0), (0, 200, 0),       # 0-3 before-target spots
          (-500, 300, 0), (0, 500, 0), (500, 300, 0), (0, -100, 0),       # 4-7 target hotspots
          (-966, 2039, 0), (0, 2300, 0), (966, 2039, 0), (0, 15000, 0)]   # 8-10 respawn, 11 waiting
put('/Text_Data/sphere_collision_points_1', float_file(SPHERE), 'data')
for n, rows in (('cinematic_cam_translate_differences', 32), ('cinematic_cam_rotate_differences', 32),
                ('die_type_2_cam_trans_diff', 30), ('die_type_2_cam_rot_diff', 30),
                ('cinematic_cam_abhimanyu_translate_differences', 20),
                ('cinematic_cam_abhimanyu_rotate_differences', 20)):
    put('/Text_Data/' + n, float_file([[0.0] * 3] * rows), 'data')

# ---- String tables (loadTextArray format), checked against the bitmap font's advances ----
GLYPH = dict(zip('ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 .,/?\'!@#%&*()-"\\~',
                 [7, 5, 5, 5, 5, 4, 6, 6, 2, 2, 6, 5, 9, 6, 6, 4, 7, 5, 5, 7, 6, 8, 12, 7, 7, 5,
                  5, 4, 5, 4, 5, 4, 5, 4, 5, 5, 3, 2, 2, 3, 5, 2, 2, 9, 8, 9, 9, 9, 3, 3, 4, 3, 3, 3]))

def lines(text, width, first=None, n=None):
    out = [s.strip().upper() for s in text.strip('\n').split('\n')]
    for i, s in enumerate(out):
        px = sum(GLYPH[c] + 1 for c in s)  # KeyError = a character the font cannot draw
        assert px <= (first if i == 0 and first else width) and len(s) < 128, (s, px)
    assert n is None or len(out) in n, (out, n)
    return out

def text_file(arrays):
    b = bytearray([len(arrays)]) + bytes(len(a) for a in arrays)
    for a in arrays:
        b += bytes(len(s) for s in a)
    for a in arrays:
        for s in a:
            b += s.encode('ascii')
    return bytes(b)

HELP = lines('''Break into the Chakravyuha
Attack
2/4/6/8 or the joystick shoot
the up/left/right/down targets.
Defence
Press the digits shown (2,5,8,0)
in order to block the arrows.
5 / Fire and Astra
Tap 5/fire to regain health and
to shoot. # activates the astra.
Dust storm and pause
1/3 shoot left/right in the dust.
Right soft key pauses or skips.
In puzzles move with 2/4/6/8 or
the joystick and select with 5.''', 210, n=[15])

ABOUT = lines('''A 3D archery adventure
from the Mahabharata

Version 1.0

Developed by
Studio Example
www.studio.example

(C) Studio Example.
All rights reserved.''', 210)

EPIC = lines('''Long ago the Pandavas and the
Kauravas, cousins of one royal
house, met in war on the plain
of Kurukshetra.
On the thirteenth day Drona,
teacher of both sides, set his
army in the Chakravyuha, a
wheel of warriors turning ring
within ring, which none could
break who did not know its
secret.
Arjuna knew the way in and
the way out, but he had been
drawn far away across the
field by sworn warriors.
His son Abhimanyu, a boy of
sixteen, had heard how to
enter the wheel while he was
still in his mother's womb.
But Subhadra fell asleep before
Arjuna told how to come out.
Yudhishthira asked the boy
to open the wheel, and swore
the Pandavas would follow.
Abhimanyu broke through the
outer ring on his chariot.
Then Jayadratha, blessed by
Shiva, closed the breach and
held the Pandavas back.
Now the boy stands alone in
the wheel, facing Shakuni,
Dushasana, Duryodhana and the
greatest warriors of the
Kaurava host.
Take up his bow. Cut through
every ring, call on the
astras of the gods, and show
the world the courage of the
son of Arjuna.''', 190)
assert len(EPIC) >= 36

D1, D3 = 176, 164  # dialogue width: text at x 56 (faces 1, 2) or x 20 beside the right-hand face 3
def hint(t, n=range(1, 6)):
    return lines(t, 200, 165, n)
def astra(t, n=range(1, 5)):
    return hint(t, n)
def verse(t, n=range(2, 14)):
    return lines(t, 190, n=n)

ING = [[] for _ in range(39)]
ING[0] = verse('''Whenever righteousness fades
and wrong rises up, I bring
myself forth. To guard the
good, to end the wicked and
to set dharma firm again, I
come, age after age.
- Bhagavad Gita
Chapter 4
Verses 7 and 8''')
ING[3] = hint('''Shoot the soldiers when
they step on a blinking target.
Press 2/4/6/8 (up/left/right/
down) or use the joystick.''')
ING[4] = lines('''Hear me, Duryodhana! Your
outer ring has fallen to
the son of Arjuna.
Send your bravest kings.
One by one I will break
every wall of this wheel.''', D1, n=[6])
ING[5] = lines('''So the cub has wandered
into the wheel while his
father is far away.
Jayadratha holds the
gate. No Pandava will
come to save you, boy.
Turn back, if you know
the way out. Or stay and
meet your end here!''', D3, n=[9])
ING[6] = hint('''Arrows are flying at you!
Press the digits shown, in the
same order (2, 5, 8, 0), to
block them.''')
ING[7] = lines('''The Kaurava host keeps on
coming and the ground is
burning. I must call on
an astra, a weapon of the
gods, to clear my way
through the fire.''', D1, n=[6])
ING[8] = astra('''Press # to activate the
astra and let its power
clear your path.''')
ING[9] = lines('''Welcome, little warrior.
I am Shakuni. I have won
kingdoms with a throw of
the dice. Today I play
for your life, and my
dice never lie.
Your tricks from the womb
will not help you here.
Let the game begin!''', D1, n=[9])
ING[10] = hint('''Shoot the soldiers as
they reach the blinking targets.
Aim with 2/4/6/8 or the
joystick.''')
ING[11] = astra('''The Agni astra will
burn through their ranks.''', n=[2])  # the caller draws its own "Press #" line at y 160
ING[12] = lines('''Shakuni's dice have failed?
No matter. The wheel
still turns around you.
Every ring is deeper and
every king is stronger
than the last you faced.
Ashwatthama, show this
boy the weight of a true
warrior's astra!''', D3, n=[9])
ING[15] = astra('''Press # to call the Surya
astra. It will hold time still
while you strike.''')
ING[16] = lines('''The third ring is behind
me. Ahead stand the kings
who fight for the Kauravas.
They hide among their
armies, but I will find
them and strike them down.
Mother, father, watch
your son today. I will
not turn back.''', D1, n=[9])
ING[17] = hint('''Find the army of the true
king as the view pans across,
then press 5 to select it.''')
ING[20] = lines('''Dushasana has fallen?
This is no boy, this is
Arjuna born again. Close
the innermost ring!
Do not let him leave
the wheel alive!''', D3, n=[6])
ING[21] = hint('''Three kings surround you.
Move the cursor to the centre
point between them and press
5 to fire.''')
ING[22] = lines('''The innermost ring is sealed
by a sacred symbol. If I
join its lines the right
way, the seal will break
and the path will open.
Let me try.''', D1, n=[6])
ING[23] = hint('''Complete the swastika.
Move the cursor to a point and
press 5, then select the next
point with 5 to link the two.''')
ING[24] = lines('''You broke the seal, but
you will not leave. Here
all our warriors stand
together, and Jayadratha
still holds the gate.
Your story ends here!''', D3, n=[6])
ING[25] = astra('''Press # to call the Vayu
astra. Let the wind drive
back the storm of dust.''')
ING[26] = hint('''Chase down the king.
Press 5 or fire to shoot while
your chariot gives chase.''')
GITA = '- Bhagavad Gita '
for i, v, ref in (
        (27, '''Your right is to the deed
alone, never to its fruit.
Let reward not be your
motive, nor cling to doing
nothing.''', '2.47'),
        (28, '''Hold pleasure and pain,
gain and loss, victory and
defeat as one. Then rise
and fight, and no sin
shall touch you.''', '2.38'),
        (29, '''No weapon cuts the soul,
no fire burns it, no water
wets it, no wind dries it.''', '2.23'),
        (30, '''Fall, and heaven is yours.
Win, and you shall rule
the earth. So stand up,
resolved to fight.''', '2.37'),
        (31, '''Lift yourself by yourself,
do not let yourself sink.
The self alone is its own
friend and its own foe.''', '6.5'),
        (32, '''It is never born and it
never dies. Unborn and
eternal, it is not slain
when the body is slain.''', '2.20'),
        (33, '''Heat and cold, joy and
sorrow come and go. They
do not last. Bear them
patiently, O Bharata.''', '2.14'),
        (34, '''Do your appointed work,
for action is better than
inaction. Without action
even the body cannot live.''', '3.8'),
        (35, '''For a warrior there is
nothing higher than a
righteous battle. Do not
waver from your duty.''', '2.31'),
        (36, '''Yield not to weakness,
it does not become you.
Cast off this faint heart
and arise, scorcher of
foes.''', '2.3'),
        (37, '''Steady in yourself, do
your work and let go of
attachment. Evenness in
success and failure is
called yoga.''', '2.48'),
        (38, '''Wherever Krishna is, and
Arjuna with his bow, there
are fortune, victory,
glory and sure justice.''', '18.78')):
    ING[i] = verse(v + '\n' + GITA + ref)

put('/Text_Data/InterfaceStringArray', text_file([[], [], HELP, ABOUT, [], EPIC]), 'text')
put('/Text_Data/IngameStringArray', text_file(ING), 'text')

# ---- Swastika maps: 11 x 13 bytes, byte k -> cell (k % 11, k // 11) ----
# Link tables as in the canvas: [map][point row][point column] != 0 links that point to the one
# below (vertical) or to its right (horizontal). Decoy cells are drawn with their own tile.
VLINK = ['120 000 050 006', '200 340 067 080', '010 230 067 008', '230 000 067 089',
         '230 040 007 089', '020 340 078 090', '120 340 070 089']
HLINK = ['000 000 340 000 700', '010 000 050 000 900', '000 000 450 000 900', '010 000 450 000 000',
         '010 000 560 000 000', '010 000 560 000 000', '000 000 560 000 000']
DECOY = ['61 71 81 15 55 97 98 5a', '52 53 26 36 46 9a', '61 71 81 12 13 5a', '15 55 2b 3b 4b',
         '14 15 57 58 2b 3b 4b', '12 9a 2b 3b 4b', '61 71 81 97 98 2b 3b 4b']
XS = (1, 5, 9)
for m in range(7):
    ys = (1, 4, 6, 9, 11) if m < 4 else (1, 3, 6, 9, 11)
    grid = [[0] * 11 for _ in range(13)]  # grid[y][x]
    links = 0
    for r, row in enumerate(VLINK[m].split()):
        for c, v in enumerate(row):
            if v != '0':
                links += 1
                for y in range(ys[r], ys[r + 1] + 1):
                    grid[y][XS[c]] = 14
                grid[ys[r]][XS[c]] = grid[ys[r + 1]][XS[c]] = 1
    for r, row in enumerate(HLINK[m].split()):
        for c, v in enumerate(row):
            if v != '0':
                links += 1
                for x in range(XS[c], XS[c + 1] + 1):
                    grid[ys[r]][x] = grid[ys[r]][x] or 15
                grid[ys[r]][XS[c]] = grid[ys[r]][XS[c + 1]] = 1
    assert links == (7 if m == 0 else 9)
    for d in DECOY[m].split():
        x, y = int(d[0], 16), int(d[1], 16)
        assert grid[y][x] == 0
        grid[y][x] = 14 if x in XS and y not in ys else 15
    put('/Ingame_Images/Swastika/swastika%d' % (m + 1), bytes(v for row in grid for v in row), 'map')

print(', '.join('%d %s' % (n, k) for k, n in count.items()), '->', os.path.normpath(OUT))
