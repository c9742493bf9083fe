/*
 * Plain holder of four public int fields, with no behaviour of its own.
 */
package com.cs;

class TempAdPosition
{

    public int h;

    public int v;

    public int width;

    public int index;
}
