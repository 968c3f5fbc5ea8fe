#!/usr/bin/env python3
"""Swaps two resource type ids of the app's package (0x7f) in an APK made by aapt, and in the
R.java files made beside it.

Debian's aapt 1 always gives "attr" the type id 1, while the app's compiled code (the R classes
under src/main/java/androidx) holds its attrs at type id 4. aapt is run with each pinned attr at
type 1 and its pinned entry number (src/main/res/values/public.xml); this moves type 1 to 4 and
the type that aapt put at 4 to 1, in resources.arsc, in every compiled XML file and in R.java.
Within a bag or an element the app's attrs keep their order, as all of them move together.

Usage: retype.py APK RDIR A B"""
import os
import re
import struct
import sys
import zipfile

A, B = int(sys.argv[3]), int(sys.argv[4])


def swap_id(ident):
    if ident >> 24 == 0x7f:
        t = (ident >> 16) & 0xff
        if t in (A, B):
            return (ident & 0xff00ffff) | ((B if t == A else A) << 16)
    return ident


def fix_value(buf, off):
    """A Res_value at off: size u16, res0 u8, dataType u8, data u32."""
    data_type = buf[off + 3]
    if data_type in (0x01, 0x02, 0x07, 0x08):  # reference, attribute, dynamic forms
        struct.pack_into('<I', buf, off + 4, swap_id(struct.unpack_from('<I', buf, off + 4)[0]))


def fix_ref(buf, off):
    struct.pack_into('<I', buf, off, swap_id(struct.unpack_from('<I', buf, off)[0]))


def fix_type_chunk(buf, start):
    header_size, = struct.unpack_from('<H', buf, start + 2)
    count, entries_start = struct.unpack_from('<II', buf, start + 12)
    for i in range(count):
        offset, = struct.unpack_from('<I', buf, start + header_size + 4 * i)
        if offset == 0xffffffff:
            continue
        entry = start + entries_start + offset
        size, flags = struct.unpack_from('<HH', buf, entry)
        if flags & 0x0001:  # a bag: parent, count, then name and value pairs
            fix_ref(buf, entry + 8)
            n, = struct.unpack_from('<I', buf, entry + 12)
            m = entry + size
            for _ in range(n):
                fix_ref(buf, m)
                fix_value(buf, m + 4)
                m += 12
        else:
            fix_value(buf, entry + size)


def fix_table(data):
    buf = bytearray(data)
    header_size, = struct.unpack_from('<H', buf, 2)
    pos = header_size
    while pos < len(buf):
        ctype, _, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0200:
            package_id, = struct.unpack_from('<I', buf, pos + 8)
            if package_id == 0x7f:
                fix_package(buf, pos, csize)
        pos += csize
    return bytes(buf)


def fix_package(buf, start, size):
    header_size, = struct.unpack_from('<H', buf, start + 2)
    type_strings, = struct.unpack_from('<I', buf, start + 268)
    pool = start + type_strings
    pool_header, = struct.unpack_from('<H', buf, pool + 2)
    offs = pool + pool_header
    a_off, = struct.unpack_from('<I', buf, offs + 4 * (A - 1))
    b_off, = struct.unpack_from('<I', buf, offs + 4 * (B - 1))
    struct.pack_into('<I', buf, offs + 4 * (A - 1), b_off)
    struct.pack_into('<I', buf, offs + 4 * (B - 1), a_off)
    pos = start + header_size
    while pos < start + size:
        ctype, _, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype in (0x0201, 0x0202):
            tid = buf[pos + 8]
            if tid in (A, B):
                buf[pos + 8] = B if tid == A else A
            if ctype == 0x0201:
                fix_type_chunk(buf, pos)
        pos += csize


def fix_xml(data):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from('<H', buf, 0)[0] != 0x0003:
        return data
    pos = struct.unpack_from('<H', buf, 2)[0]
    while pos < len(buf):
        ctype, header_size, csize = struct.unpack_from('<HHI', buf, pos)
        if ctype == 0x0180:  # resource map
            for i in range((csize - header_size) // 4):
                fix_ref(buf, pos + header_size + 4 * i)
        elif ctype == 0x0102:  # start element
            ext = pos + header_size
            attr_start, attr_size, attr_count = struct.unpack_from('<HHH', buf, ext + 8)
            for i in range(attr_count):
                fix_value(buf, ext + attr_start + i * attr_size + 12)
        elif ctype == 0x0104:  # cdata
            fix_value(buf, pos + header_size + 4)
        pos += csize
    return bytes(buf)


def main():
    apk, rdir = sys.argv[1], sys.argv[2]
    tmp = apk + '.tmp'
    with zipfile.ZipFile(apk) as src, zipfile.ZipFile(tmp, 'w') as dst:
        for item in src.infolist():
            body = src.read(item.filename)
            if item.filename == 'resources.arsc':
                body = fix_table(body)
            elif item.filename.endswith('.xml'):
                body = fix_xml(body)
            dst.writestr(item, body)
    os.replace(tmp, apk)
    pattern = re.compile(r'0x7f([0-9a-f]{2})([0-9a-f]{4})')

    def repl(m):
        t = int(m.group(1), 16)
        if t in (A, B):
            t = B if t == A else A
        return '0x7f%02x%s' % (t, m.group(2))
    for root, _, files in os.walk(rdir):
        for name in files:
            if name == 'R.java':
                path = os.path.join(root, name)
                with open(path) as f:
                    text = f.read()
                with open(path, 'w') as f:
                    f.write(pattern.sub(repl, text))


main()
