package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A simple text list component.
 */
public final class PagedTextList
{
    /** The rectangle which bounds this list. In pixels. */
    public int    left, top, right, bottom;

    /** The background color when drawing this list. */
    private int   backgroundColor;
    /** If the background should be drawn. */
    public boolean showBackground;
    /** The border color when drawing this list. */
    private int   borderColor;
    /** If the border should be drawn. */
    public boolean showBorder;
    /** The color used to draw the entries in this list. */
    private int   textColor;
    /** If the currently selected item should be highlighted. */
    public boolean highlightSelected;


    /** The current position of the highlight. */
    public int    cursor;

    /** The text color to use for the selected item. */
    private int   highlightTextColor;
    /** The background color to use for the selected item. */
    private int   highlightColor;
    /** If the selected item should have it's background drawn. */
    public boolean drawHighlight;

    /** A container to hold the items of this list. */
    public Vector items = new Vector();

    /** The alignment of each row.  Can be 0, 1, 2, 3. */
    public int    alignment;

    /**
     * This holds the number of pages, with -1 meaning it must be recomputed. Adding items resets
     * it; setItem keeps the count, so it leaves it.
     */
    private int   pageCountCache;

    public int    topPadding    = 10, bottomPadding = 10, leftPadding = 5,
            rightPadding = 5;

    /**
     * The page is paired with a cursor relative to that page. The absolute index is page *
     * rowsPerPage + cursor.
     */
    private int   page          = 0;

    /**
     * This is a selection applied at the end of the next paint; -1 means there is none.
     */
    private int   pendingCursor = -1;

    private boolean showVerticalArrows = true;
    private boolean showHorizontalArrows = false;
    /**
     * One sprite is shared by every list and loaded by the first constructor. If loading fails, it
     * stays null and a later construction tries again.
     */
    private static Sprite arrowSprite = null;


    public PagedTextList(final int left, final int top,
            final int right, final int bottom)
    {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;

        backgroundColor = 0x111111;
        borderColor = 0x888888;
        textColor = 0x888888;

        showBackground = false;
        showBorder = false;

        alignment = 0; /* Align left. */

        highlightSelected = false;
        cursor = 0;

        highlightTextColor = 0xffffff;
        highlightColor = 0x333333;

        drawHighlight = false;


        // rowsPerPage is fixed here. Changing the paddings or bounds afterwards does not update
        // it.
        lineHeight = Font.getDefaultFont().getHeight();
        // For example, a height of 150 with padding 10 + 10 and a line height of 13 gives 130 / 13
        // = 10 rows. The bounds must leave room for at least one row, because setSelectedIndex
        // divides by this value.
        rowsPerPage = (bottom - top - topPadding - bottomPadding) / lineHeight;

        pageCountCache = -1;
        if ( arrowSprite == null )
        {
            try
            {
                // The sheet holds 8x8 frames, used as 0 left, 1 right, 2 up and 3 down.
                arrowSprite = new Sprite(
                        Image.createImage("/arrows.png"), 8, 8);
            }
            catch ( IOException e )
            {
                e.printStackTrace();
            }
        }
    }

    public final void paint(final Graphics g)
    {
        if ( showBackground )
        {
            g.setColor(backgroundColor);
            g.fillRect(left, top, right - left, bottom - top);
        }

        if ( showBorder )
        {
            g.setColor(borderColor);
            g.drawRect(left, top, right - left, bottom - top);
        }

        g.setColor(textColor);

        pageStart = page * rowsPerPage;
        pageEnd = pageStart + rowsPerPage;
        if ( pageEnd > items.size() )
        {
            pageEnd = items.size();
        }
        pageSize = pageEnd - pageStart;

        textY = top + topPadding;
        if ( (alignment == 2) || (alignment == 3) )
        {
            // This centres the block vertically. For example, with a height of 150, 3 rows and a
            // line height of 13, textY is top + 75 - 13 - 6 = top + 56. Because pageSize is halved
            // as an integer, an even row count sits half a line above centre.
            textY = top + ((bottom - top) / 2) - ((pageSize / 2) * lineHeight)
                    - (lineHeight / 2);
        }

        if ( showVerticalArrows )
        {
            if ( pageStart != 0 )
            {
                arrowSprite.setFrame(2);
                // The -4 centres the 8 pixel sprite. bottom - 10 leaves a 2 pixel margin below the
                // down arrow.
                arrowSprite.setPosition(left + ((right - left) / 2) - 4, top + 2);
                arrowSprite.paint(g);
            }
            if ( pageEnd < items.size() )
            {
                arrowSprite.setFrame(3);
                arrowSprite.setPosition(left + ((right - left) / 2) - 4, bottom - 10);
                arrowSprite.paint(g);
            }
        }

        if ( showHorizontalArrows )
        {
            if ( pageStart != 0 )
            {
                arrowSprite.setFrame(0);
                arrowSprite.setPosition(left + 2, top + ((bottom - top) / 2) - 4);
                arrowSprite.paint(g);
            }
            if ( pageEnd < items.size() )
            {
                arrowSprite.setFrame(1);
                arrowSprite.setPosition(right - 10, top + ((bottom - top) / 2) - 4);
                arrowSprite.paint(g);
            }
        }

        rowIndex = 0;
        for ( drawIndex = pageStart; drawIndex < pageEnd; drawIndex++ )
        {
            if ( highlightSelected )
            {
                // cursor counts rows within the page, so it is compared with rowIndex rather than
                // drawIndex.
                if ( rowIndex == cursor )
                {
                    if ( drawHighlight )
                    {
                        g.setColor(highlightColor);
                        g.fillRect(left + leftPadding, textY, (right - left)
                                - leftPadding - rightPadding, lineHeight);
                    }

                    g.setColor(highlightTextColor);
                }
                else
                {
                    g.setColor(textColor);
                }
            }

            currentItem = (String)items.elementAt(drawIndex);
            // A null item takes up a row and advances textY, but nothing is drawn for it.
            if ( currentItem != null )
            {
                // Alignments 0 and 3 are left aligned, and 1 and 2 are centred. Only 2 and 3 also
                // centre vertically.
                if ( alignment == 0 )
                {
                    g.drawString(currentItem, left + leftPadding, textY,
                            Graphics.LEFT | Graphics.TOP);
                }
                else if ( alignment == 1 )
                {
                    g.drawString(currentItem, left + ((right - left) / 2),
                            textY, Graphics.HCENTER | Graphics.TOP);

                }
                else if ( alignment == 2 )
                {
                    g.drawString(currentItem, left + ((right - left) / 2),
                            textY, Graphics.HCENTER | Graphics.TOP);

                }
                else if ( alignment == 3 )
                {
                    g.drawString(currentItem, left + leftPadding, textY,
                            Graphics.LEFT | Graphics.TOP);

                }
            }
            textY += lineHeight;
            rowIndex++;
        }

        // Applied after drawing, so the new selection shows from the next frame.
        if ( pendingCursor != -1 )
        {
            setSelectedIndex(pendingCursor);
            pendingCursor = -1;
        }
    }


    /**
     * Items are trimmed. A null item is kept as a blank row.
     */
    public final void addItem(String item)
    {
        if ( item != null )
        {
            item = item.trim();
        }
        items.addElement(item);
        pageCountCache = -1;
    }

    /**
     * Add an item to the list, but break it up into multiple items so it fits
     * the width of the list.
     */
    public final boolean addWrappedItems(final String item)
    {
        // Returns true when the text took more than one row or was null.
        boolean retVal = false;

        if ( item != null )
        {
            StringBuffer tempBuff = new StringBuffer();

            int index = 0;
            /*
             * Check if we should add break the text. If if's empty, then we
             * won't.
             */
            Font f = Font.getDefaultFont();
            // This is a greedy wrap. An empty row always takes the next word, so a word wider than
            // the list still gets its own row. The else branch leaves index unchanged, so the same
            // word is tried again on the fresh row.
            while ( index < item.length() )
            {
                int wordLen = wordLength(index, item);
                String currentWord = item.substring(index, index + wordLen);
                if ( tempBuff.length() == 0 || f.stringWidth(tempBuff.toString())
                        + f.stringWidth(currentWord) <= (right - left)
                        - leftPadding - rightPadding )
                {
                    tempBuff.append(currentWord);
                    index += wordLen;
                }
                else
                {
                    retVal = true;
                    String toAdd = tempBuff.toString();
                    toAdd = toAdd.trim();
                    items.addElement(toAdd);

                    tempBuff.setLength(0);
                }
            }

            /* Add the last piece of text. */
            String toAdd = tempBuff.toString();
            toAdd = toAdd.trim();

            items.addElement(toAdd);
        }
        else
        {
            retVal = true;
            items.addElement(null);
        }

        pageCountCache = -1;
        return retVal;
    }

    public final void setItem(final int index, final String item)
    {
        // The index must already exist; this replaces an item and never appends.
        items.setElementAt(item, index);
    }

    /**
     * Returns the length of the run of non-space characters starting at start, or 1 if start is a
     * space. For "ab cd" it gives 2 at 0 and 1 at 2. It never returns 0 while start is inside the
     * string, so the wrap loop always advances.
     */
    private static int wordLength(int start, final String textLine)
    {
        char c;
        int retVal = 0;
        for ( ; start < textLine.length(); start++ )
        {
            c = textLine.charAt(start);
            if ( c == ' ' )
            {
                if ( retVal == 0 )
                    retVal++;
                break;
            }
            else
            {
                retVal++;
            }
        }
        return retVal;
    }


    /** Move the cursor down. */
    public final void moveDown()
    {
        // Running past the last row of a page moves to the next page. On the last page it either
        // wraps to the first page or stays put.
        cursor++;
        int pageItemCount = getPageItemCount();
        if ( cursor >= pageItemCount )
        {
            if ( getPageCount() > (page + 1) )
            {
                setPage(page + 1);
            }
            else
            {
                if ( wrapAround )
                {
                    /* Wrap around to the first page. */
                    setPage(0);
                    cursor = 0;
                }
                else
                    cursor--;
            }
        }

        /* Special Case.  Don't highlight anything at the end of the list. */
        if ( getSelectedItem() == null )
        {
            // Null rows are skipped by stepping again. Without wrap, reaching one at the final row
            // steps back up instead.
            if ( (!wrapAround)
                    && (cursor == pageItemCount - 1)
                    && (page == getPageCount() - 1 ) )
            {
                moveUp();
            }
            else
                moveDown();
        }
    }

    /** Move the cursor up. */
    public final void moveUp()
    {
        // Moving above the first row goes to the bottom of the previous page. On page 0 it either
        // wraps to the last page or stays on row 0.
        cursor--;
        if ( cursor < 0 )
        {
            if ( page > 0 )
            {
                page--;
                cursor = getPageItemCount() - 1;
            }
            else
            {
                if ( wrapAround )
                {
                    /* Wrap around to the last page. */
                    page = getPageCount() - 1;
                    cursor = getPageItemCount() - 1;
                }
                else
                {
                    cursor = 0;
                }
            }
        }

        /* Special Case.  Don't highlight anything at the end of the list. */
        if ( getSelectedItem() == null )
        {
            // Without wrap, a null row at the very top is skipped downward.
            if ( ! wrapAround && cursor == 0 && page == 0 )
                moveDown();
            else
                moveUp();
        }
    }

    /** Move the cursor up one page. */
    public final void pageUp()
    {
        if ( page > 0 )
        {
            page--;
            // The cursor lands on the last row of the new page.
            cursor = getPageItemCount() - 1;
        }
    }

    /** Move the cursor down one page. */
    public final void pageDown()
    {
        if ( page < getPageCount() - 1 )
        {
            page++;
            cursor = 0;
        }
    }


    public final String getSelectedItem()
    {
        // For example, with 10 rows per page, page 1 and cursor 3, the index is 13.
        int index = page * rowsPerPage + cursor;
        return (String)items.elementAt(index);
    }

    private int lineHeight;
    private int rowsPerPage;

    private int getPageCount()
    {
        // An empty list still counts as one page. For example, 25 items at 10 rows per page gives
        // 3 pages.
        if ( pageCountCache == -1 )
        {
            int tmp = rowsPerPage;
            pageCountCache = 1;
            while ( tmp < items.size() )
            {
                tmp += rowsPerPage;
                pageCountCache++;
            }
        }
        return pageCountCache;
    }

    /* The start index of the items of the current page. */
    private int pageStart;
    /* The end index of the items of the current page. */
    private int pageEnd;
    /* The number of items on the current page. */
    private int pageSize;


    private int getPageItemCount()
    {
        // This also refreshes pageStart, pageEnd and pageSize, which paint shares.
        pageStart = page * rowsPerPage;
        pageEnd = pageStart + rowsPerPage;
        if ( pageEnd > items.size() )
        {
            pageEnd = items.size();
        }
        pageSize = pageEnd - pageStart;
        return pageSize;
    }

    /** Get the number of items in this list. */
    public final int getItemCount()
    {
        return items.size();
    }

    /** Get the current position on the list. */
    public final int getCursor()
    {
        return (page * rowsPerPage) + cursor;
    }

    /** Set the current position on the list. */
    public final void setSelectedIndex(final int index)
    {
        // For example, with 10 rows per page, index 13 gives page 1 and cursor 3. No bounds check
        // is done.
        page = index / rowsPerPage;
        cursor = index - (page * rowsPerPage);
    }


    private void setPage(final int i)
    {
        // Each new page starts on its top row.
        cursor = 0;
        page = i;
    }

    /* for paint() */
    private int  textY;
    /**
     * These are scratch fields for paint, kept as members so each frame allocates no locals.
     */
    private int  rowIndex;
    private String currentItem;
    private int  drawIndex;

    public boolean wrapAround = true;

}
