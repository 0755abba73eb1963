/*
 * Shows one category's quotes as a vertical, scrollable list and reports the text of a tapped
 * quote to the host activity. newInstance stores the category and the row count as fragment
 * arguments, and onCreateView reads them back. onCreateView then calls createTextQuote, which asks
 * gettingtextQuotes for each row's text and builds one TextView plus one thin divider row per
 * index inside the ScrollView. The shared textViews array links building to clicking, because each
 * view's tag is its index in that array. onAttach must have stored the host as the listener, and
 * onCreateView must have found the ScrollView, before rows are built or tapped.
 */
package com.dalladex.calligraphyfontapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import java.util.List;

public class Birthdayquote extends Fragment {
    /**
     * The ScrollView found under the id quote_scroll in onCreateView. createTextQuote empties it
     * and refills it, so it must be assigned before that method runs; otherwise the first call to
     * removeAllViews throws a NullPointerException.
     */
    public ScrollView scrollView;
    /**
     * Holds the quote views from the most recent createTextQuote call. The array is rebuilt on
     * every call with exactly numberOfQuotes slots, and slot i holds the view whose tag is i. The
     * click listener relies on that match to turn a tapped view back into its text.
     */
    public TextView[] textViews;
    /**
     * Holds the divider bars built next to textViews, one per quote and at the same index. Each
     * TableRow here is only a 1dp coloured strip inside a plain vertical LinearLayout, not a row
     * of any table, and nothing reads these entries after they are added.
     */
    public TableRow[] tableRows;
    /**
     * This default is always replaced by the "msg" argument in onCreate, and before that by the
     * constructor that newInstance calls.
     */
    public String category = "birthday";
    /**
     * The host activity, cast to onSomeEventListener1 in onAttach. The click listener calls
     * someEvent_quote on it with the tapped quote's text. It stays null until the fragment is
     * attached, so taps handled before onAttach would fail.
     */
    public onSomeEventListener1 listener;

    /**
     * The fragment manager recreates the fragment through this constructor; its values come back
     * from the arguments.
     */
    public Birthdayquote() {
    }

    /**
     * The lint check suppressed here warns about fragment constructors that take arguments. The
     * framework re-creates fragments through the public no-argument constructor, for example after
     * a configuration change or a restart of the process. Anything set only in this constructor
     * would then be lost, which is why newInstance also writes both values into the arguments
     * bundle.
     */
    @SuppressLint("ValidFragment")
    public Birthdayquote(String message, int quoteCount) {
        // Writes the category to standard output, which Android sends to logcat; this has no
        // effect on behaviour.
        System.out.println("@@@@@@@@@@@@@@@@@######### main"+message);
        // Only the category is kept. quoteCount is ignored here, and the row count reaches the
        // fragment solely through the "i" argument that onCreateView reads.
        category = message;
    }

    /**
     * Creates the fragment and stores msg under "msg" (the category) and quoteCount under "i".
     * onCreate and onCreateView read those keys, and "i" is used as the number of quotes to show.
     * For example, newInstance("love", 50) builds 50 rows.
     */
    public static Birthdayquote newInstance(String msg, int quoteCount) {
        // A bundle survives re-creation of the fragment, unlike the fields set by the constructor,
        // so both values are duplicated into it.
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putInt("i", quoteCount);
        // The two-argument constructor sets category at once, so the field is valid even before
        // onCreate runs. The arguments remain the values that onCreate and onCreateView actually
        // use.
        Birthdayquote fragment = new Birthdayquote(msg, quoteCount);
        // setArguments has to happen before the fragment is added to a FragmentManager; the
        // fragment cannot take new arguments once its state has been saved.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A single listener instance shared by every quote TextView. It does not know which row was
     * tapped until it reads the view's tag, so one object can serve any number of rows.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag was stored as a boxed Integer by setTag(i) in createTextQuote, so
            // String.valueOf followed by parseInt recovers the row index. For example, tapping the
            // fourth row gives tag 3, then "3", then 3. A view with a missing or non-numeric tag
            // would make parseInt throw NumberFormatException, but only quote rows get this
            // listener.
            int textviewId = Integer.parseInt(String.valueOf(v.getTag()));
           // Reads the text currently displayed rather than calling gettingtextQuotes again. The
           // string passed on therefore matches what the user saw, including the category-name
           // fallback text.
           String quoteText = textViews[textviewId].getText().toString();
            // Requires listener to have been set in onAttach. The host receives the plain quote
            // string and decides what to do with it.
            listener.someEvent_quote(quoteText);
        }
    };

    /**
     * Rebuilds the whole list for categText with rows 0 to numberOfQuotes minus 1. The fragment
     * must be attached, because getActivity() is dereferenced for a context, and scrollView must
     * already be set. A count of 0 leaves an empty container in the scroll view. A negative count
     * makes the array allocation below throw NegativeArraySizeException.
     */
    public void createTextQuote(String categText,int numberOfQuotes){
        // A ScrollView may hold only one direct child and throws IllegalStateException when a
        // second is added. The old list is therefore removed before the new container is attached
        // at the end.
        scrollView.removeAllViews();
        LinearLayout quoteList = new LinearLayout(getActivity().getApplicationContext());
        // density is the ratio of physical pixels to density-independent pixels for the current
        // screen. Multiplying a dp size by it gives pixels.
        float scale = getActivity().getApplicationContext().getResources().getDisplayMetrics().density;
        // Converts 90dp to pixels, and the +0.5f makes the int cast round to nearest instead of
        // truncating. At density 2.0 this is 90*2.0+0.5 = 180.5, giving 180. At density 2.625 it
        // is 236.25+0.5 = 236.75, giving 236.
        int quotePixels = (int) (90 * scale + 0.5f);
        quoteList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, quotePixels));
        // Vertical orientation stacks children top to bottom, so each quote appears directly above
        // its own divider.
        quoteList.setOrientation(LinearLayout.VERTICAL);

        // Both arrays are replaced, not resized. Views from an earlier call are no longer
        // referenced from here once the old container has been removed above.
        textViews = new TextView[numberOfQuotes];
        tableRows = new TableRow[numberOfQuotes];
        // Converts 1dp to pixels with the same rounding, so the divider is 1 pixel tall at density
        // 1.0 and 3 pixels tall at density 3.0 (3.0+0.5 = 3.5, giving 3).
        int dividerPixels = (int) (1 * scale + 0.5f);
        for (int i = 0; i < numberOfQuotes; i++) {
            // Each quote gets its own params object with the same fixed 90dp height, so every row
            // has the same height whatever the length of its text.
            LinearLayout.LayoutParams quoteParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, quotePixels);
            System.out.println("$$$$$$$$ i value "+i);
            // The view is created from the application context, not from the activity. Colour,
            // background and typeface are therefore all set explicitly on the view below.
            textViews[i] = new TextView(getActivity().getApplicationContext());
            textViews[i].setLayoutParams(quoteParams);
            // setTextSize with only a number uses scaled pixels (sp), so the 15 follows the user's
            // font-size setting.
            textViews[i].setTextSize(15);
            textViews[i].setTextColor(Color.BLACK);
            String fontPath = "fonts/proxima.OTF";
            // createFromAsset loads the file from the APK's assets folder. The path must match the
            // asset's name exactly, including case, and a missing file makes this call throw a
            // RuntimeException that stops the list from being built.
            Typeface tf = Typeface.createFromAsset(getResources().getAssets(), fontPath);
            textViews[i].setTypeface(tf);

            // Row i shows entry i of the chosen category. An index that the category has no entry
            // for, or an unknown category, yields the category name itself as the row text.
            String quote = gettingtextQuotes(categText, i);
            System.out.println("@@@@@@@@@@@@@@@@@######### getval"+quote);
            textViews[i].setText(quote);
            textViews[i].setBackgroundColor(Color.TRANSPARENT);
            // setPadding takes raw pixels, so these 25 and 5 values are not scaled by density,
            // unlike the heights computed above.
            textViews[i].setPadding(25, 5, 25, 5);
            // The autoboxed index stored here is what itemClickListener parses back to find this
            // view in textViews.
            textViews[i].setTag(i);
            // Centres the text both ways inside the fixed-height row.
            textViews[i].setGravity(Gravity.CENTER);
            // Gives the view an id equal to its index. The click listener reads the tag, not this
            // id.
            textViews[i].setId(i);

            // A fresh params object for each divider, 1dp tall and as wide as the list.
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerPixels);
            // The margins are in raw pixels and match the 25-pixel side padding of the text, so
            // the divider lines up with the text edges instead of spanning the full width.
            dividerParams.setMargins(25, 5, 25, 5);

            System.out.println("$$$$$$$$ i value "+i);
            tableRows[i] = new TableRow(getActivity().getApplicationContext());
            tableRows[i].setLayoutParams(dividerParams);
            // parseColor reads the #RRGGBB string as an opaque colour. A malformed string would
            // throw IllegalArgumentException.
            tableRows[i].setBackgroundColor(Color.parseColor("#939191"));


            // Every row gets the same listener instance; which row was tapped is resolved inside
            // onClick from the tag.
            textViews[i].setOnClickListener(itemClickListener);


            // The order of these two adds makes the children alternate quote, divider, quote,
            // divider. The container ends up with 2 × numberOfQuotes children, and the last quote
            // is also followed by a divider.
            quoteList.addView(textViews[i]);
            quoteList.addView(tableRows[i]);

        }

        // The container is attached only after it is fully populated, so the scroll view receives
        // the whole list in one add.
        scrollView.addView(quoteList);
        // fullScroll(FOCUS_UP) jumps to the top, so a rebuilt list does not keep the offset of the
        // previous one.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
         // Also requests a scroll to the origin, so the list is shown starting at its first quote.
         scrollView.smoothScrollTo(0,0);

    }

    // Unknown categories or indices give back the category name itself.
    public String gettingtextQuotes(String categ_Text, int i) {
        // Starting from the category name is what gives every unmatched case its result. No inner
        // switch has a default branch, so any index without a case leaves this value unchanged,
        // including negative indices.
        String quote_val = categ_Text;

        // Twelve category strings are handled below. Eleven of them have entries for indices 0
        // through 49, and "love" has entries only for 0 through 39.
        switch(categ_Text){

            // Photography covers indices 0 to 49. Index 48 has no line of its own because it
            // shares its case with index 1.
            case "photography":
                switch(i){
                    case 0: quote_val = "Your first 10,000 photographs are your worst.";break;
                    // The two labels share one statement, so rows 1 and 48 of the photography list
                    // show identical text.
                    case 1:case 48: quote_val = "Photography is the story I fail to put into words.";break;
                    case 2:quote_val = "In photography there is a reality so subtle that it becomes more real than reality.";break;
                    case 3:quote_val = "Photography is an austere and blazing poetry of the real.";break;
                    case 4:quote_val = "Taking an image, freezing a moment, reveals how rich reality truly is.";break;
                    case 5:quote_val = "We are making photographs to understand what our lives mean to us.";break;
                    case 6:quote_val = "You don’t take a photograph. You ask quietly to borrow it.";break;
                    case 7:quote_val = "If your pictures aren’t good enough, you’re not close enough.";break;
                    case 8:quote_val = "A portrait is not made in the camera but on either side of it.";break;
                    case 9:quote_val = "The best thing about a picture is that it never changes, even when the people in it do.";break;
                    case 10:quote_val = "In the world of photography, you get to share a captured moment with other people.";break;
                    case 11:quote_val = "Your photography is a record of your living, for anyone who really sees.";break;
                    case 12:quote_val = "Photography takes an instant out of time, altering life by holding it still.";break;
                    case 13:quote_val = "Great photography is about depth of feeling, not depth of field.";break;
                    case 14:quote_val = "I don’t trust words. I trust pictures.";break;
                    case 15:quote_val = "It is more important to click with people than to click the shutter.";break;
                    case 16:quote_val = "Taking pictures is savoring life intensely, every hundredth of a second.";break;
                    case 17:quote_val = "You don’t take a photograph, you make it.";break;
                    case 18:quote_val = "Photography helps people to see.";break;
                    case 19:quote_val = "When I have a camera in my hand, I know no fear.";break;
                    case 20:quote_val = "There are no bad pictures; that’s just how your face looks sometimes.";break;
                    case 21:quote_val = "Today, I am going to shoot someone… and they will love me for it!";break;
                    case 22:quote_val = "Wherever there is light, one can photograph.";break;
                    case 23:quote_val = "The pictures are there, and you just take them.";break;
                    case 24:quote_val = "The camera sees more than the eye, so why not make use of it?";break;
                    case 25:quote_val = "A photograph is like a recipe memory the finished dish.";break;
                    case 26:quote_val = "In photography there are no shadows that cannot be illuminated.";break;
                    case 27:quote_val = "Don’t pack up your camera until you’ve left the location.";break;
                    case 28:quote_val = "All photographs are accurate. None of them is the truth.";break;
                    case 29:quote_val = "When people ask me what equipment I use – I tell them my eyes.";break;
                    case 30:quote_val = "Photography to me is catching a moment which is passing, and which is true.";break;
                    case 31:quote_val = "I think good dreaming is what leads to good photographs.";break;
                    case 32:quote_val = "If I could tell the story in words, I wouldn’t need to lug around a camera";break;
                    case 33:quote_val = "Today everything exists to end in a photograph.";break;
                    case 34:quote_val = "Once photography enters your bloodstream, it is like a disease.";break;
                    case 35:quote_val = "A camera is a Save button for the mind’s eye.";break;
                    case 36:quote_val = "When I photograph, what I’m really doing is seeking answers to things.";break;
                    case 37:quote_val = "There are no rules for good photographs, there are only good photographs.";break;
                    case 38:quote_val = "I didn’t choose photography, photography chose me.";break;
                    case 39:quote_val = "Photography has nothing to do with cameras.";break;
                    case 40:quote_val = "Photography is my passion. Whenever I get time, I click.";break;
                    case 41:quote_val = "Skill in photography is acquired by practice and not by purchase.";break;
                    case 42:quote_val = "When you photograph a face… you photograph the soul behind it.";break;
                    case 43:quote_val = "A good snapshot keeps a moment from running away.";break;
                    case 44:quote_val = "Photography is an immediate reaction, drawing is a meditation.";break;
                    case 45:quote_val = "Don’t shoot what it looks like. Shoot what it feels like.";break;
                    case 46:quote_val = "A photograph is memory in the raw.";break;
                    case 47:quote_val = "Photography is about capturing souls not smiles.";break;
                    case 49:quote_val = "Photography is the beauty of life captured.";break;

                }

                // Each outer case needs its break. Without it, control would fall through into the
                // next category's inner switch, and that switch would overwrite quote_val for any
                // index it also lists.
                break;
            // Friendship has one case for each index from 0 to 49.
            case "friendship":
                switch(i){
                    case 0:quote_val = "A real friend is one who walks in when the rest of the world walks out.";break;
                    case 1:quote_val = "True friendship comes when the silence between two people is comfortable.";break;
                    case 2:quote_val = "There’s not a word yet for old friends who’ve just met.";break;
                    case 3: quote_val = "A true friend never gets in your way unless you happen to be going down.";break;
                    case 4:quote_val = "One’s friends are that part of the human race with which one can be human.";break;
                    case 5:quote_val = "Be slow to fall into friendship; but when thou art in, continue firm & constant.";break;
                    case 6:quote_val = "In the End, we will remember not the words of our enemies, but the silence of our friends.";break;
                    case 7:quote_val = "Friendship is the only cement that will ever hold the world together.";break;
                    case 8:quote_val = "No person is your friend who demands your silence, or denies your right to grow.";break;
                    case 9:quote_val = "Friends are those rare people who ask how we are and then wait to hear the answer.";break;
                    case 10:quote_val = "A friend knows the song in my heart and sings it to me when my memory fails.";break;
                    case 11:quote_val = "There is nothing better than a friend, unless it is a friend with chocolate.";break;
                    case 12:quote_val = "Life is partly what we make it, and partly what it is made by the friends we choose.";break;
                    case 13:quote_val = "The best time to make friends is before you need them.";break;
                    case 14:quote_val = "Shared joys make a friend, not shared sufferings.";break;
                    case 15:quote_val = "My best friend is the one who brings out the best in me.";break;
                    case 16:quote_val = "A friendship that can end never really began.";break;
                    case 17:quote_val = "Friendship is always a sweet responsibility, never an opportunity.";break;
                    case 18:quote_val = "To like and dislike the same things, that is indeed true friendship.";break;
                    case 19:quote_val = "Friendship is like money, easier made than kept.";break;
                    case 20:quote_val = "Friendship is the golden thread that ties the heart of all the world.";break;
                    case 21:quote_val = "A friend doesn’t go on a diet because you are fat.";break;
                    case 22:quote_val = "The greatest gift of life is friendship, and I have received it.";break;
                    case 23:quote_val = "There is nothing on this earth more to be prized than true friendship.";break;
                    case 24:quote_val = "Remember that the most valuable antiques are dear old friends.";break;
                    case 25:quote_val = "A friend is what the heart needs all the time.";break;
                    case 26:quote_val = "Friendship is the shadow of the evening, which increases with the setting sun of life";break;
                    case 27:quote_val = "The love that comes from friendship is the underlying facet of a happy life.";break;
                    case 28:quote_val = "Rare as is true love, true friendship is rarer.";break;
                    case 29:quote_val = "Depth of friendship does not depend on length of acquaintance.";break;
                    case 30:quote_val = "One loyal friend is worth ten thousand relatives.";break;
                    case 31:quote_val = "However rare true love may be, it is less so than true friendship";break;
                    case 32:quote_val = "Friends... they cherish one another's hopes. They are kind to one another's dreams.";break;
                    case 33:quote_val = "Love is the only force capable of transforming an enemy into a friend.";break;
                    case 34:quote_val = "Friendship is accepting a person with all their qualities - good and bad.";break;
                    case 35:quote_val = "If you have one true friend you have more than your share.";break;
                    case 36:quote_val = "True friendship is like sound health; the value of it is seldom known until it is lost.";break;
                    case 37:quote_val = "A friend is a gift you give yourself.";break;
                    case 38:quote_val = "Things are never quite as scary when you've got a best friend.";break;
                    case 39:quote_val = "Friends are the siblings God never gave us.";break;
                    case 40:quote_val = "The friendship that can cease has never been real.";break;
                    case 41:quote_val = "As iron sharpens iron, so a friend sharpens a friend.";break;
                    case 42:quote_val = "My best friend is the man who in wishing me well wishes it for my sake.";break;
                    case 43:quote_val = "Friendship is one mind in two bodies.";break;
                    case 44:quote_val = "Friendship multiplies the good of life and divides the evil.";break;
                    case 45:quote_val = "Friendship is a sheltering tree.";break;
                    case 46:quote_val = "Friends show their love in times of trouble, not in happiness.";break;
                    case 47:quote_val = "Be slow in choosing a friend, slower in changing.";break;
                    case 48:quote_val = "Without wearing any mask we are conscious of, we have a special face for each friend.";break;
                    case 49:quote_val = "Let there be no purpose in friendship save the deepening of the spirit.";break;


                }
                // Ends the friendship case before the anniversary case is reached.
                break;

            // The space before the colon does not matter to the switch; the label is matched by
            // the string "anniversary" alone.
            case "anniversary" :
                // Cases 0 to 49 are all present. Some entries repeat others with only punctuation
                // changed, for example 11 and 22, or 24 and 28, so those pairs of rows look almost
                // alike.
                switch(i){

                    case 0:quote_val = "Love grows more tremendously full, swift, poignant, as the years multiply.";break;
                    case 1:quote_val = "In a sea of people, my eyes will always search for you.";break;
                    case 2:quote_val = "In case you ever foolishly forget: I am never not thinking of you.";break;
                    case 3:quote_val = "For the two of us, home isn't a place. It is a person. And we are finally home";break;
                    case 4:quote_val = "Because of you, I laugh a little harder, cry a little less, and smile a lot more.";break;
                    case 5:quote_val = "Real love stories never have endings.";break;
                    case 6:quote_val = "The best thing to hold onto in life is each other.";break;
                    case 7:quote_val = "We loved with a love that was more than love.";break;
                    case 8:quote_val = "Life is a journey, and love is what makes that journey worthwhile.";break;
                    case 9:quote_val = "Loved you yesterday, love you still, always have, always will.";break;
                    case 10:quote_val = "In you, I’ve found the love of my life and my closest, truest friend.";break;
                    case 11:quote_val = "I love you - I am at rest with you - I have come home.";break;
                    case 12:quote_val = "You are my today and all of my tomorrows.";break;
                    case 13:quote_val = "Whatever our souls are made of, his and mine are the same.";break;
                    case 14:quote_val = "I wish there was a word more than ‘love’ itself to convey what I feel for you.";break;
                    case 15:quote_val = "Grow old with me, the best is yet to be.";break;
                    case 16:quote_val = "I swear when our lips touch, I can taste the next sixty years of my life.";break;
                    case 17:quote_val = "If equal affection cannot be, let the more loving one be me.";break;
                    case 18:quote_val = "I want you for always … days, years, eternities.";break;
                    case 19:quote_val = "Life’s greatest happiness is to be convinced we are loved.";break;
                    case 20:quote_val = "I love you forever, not maybe.You are my one true love.";break;
                    case 21:quote_val = "No matter how much cats fight, there always seem to be plenty of kittens.";break;
                    case 22:quote_val = "I love you – I am at rest with you – I have come home.";break;
                    case 23:quote_val = "Our wedding was many years ago. The celebration continues to this day.";break;
                    case 24:quote_val = "The bonds of matrimony are like any other bonds – they mature slowly.";break;
                    case 25:quote_val = "With our love, we could save the world.";break;
                    case 26:quote_val = "A successful marriage requires falling in love many times, always with the same person.";break;
                    case 27:quote_val = "All that you are, all that I owe to you, justifies my love.";break;
                    case 28:quote_val = "The bonds of matrimony are like any other bonds - they mature slowly.";break;
                    case 29:quote_val = "Married people from my generation are like an endangered species!";break;
                    case 30:quote_val = "Grow old along with me the best is yet to be…";break;
                    case 31:quote_val = "Every love story is beautiful but ours is my favorite.";break;
                    case 32:quote_val = "Better than I was, more than I am. And all this happened by taking your hand.";break;
                    case 33:quote_val = "Our anniversary is just a momentary celebration, but our marriage is a timeless one.";break;
                    case 34:quote_val = "My husband said he needed more space. So I locked him outside.";break;
                    case 35:quote_val = "An anniversary is a reminder as to why you love and married this person.";break;
                    case 36:quote_val = "God, the best maker of all marriages,Combine your hearts into one.";break;
                    case 37:quote_val = "Are we not like two volumes of one book?";break;
                    case 38:quote_val = "Never tell a secret to a bride or a groom; wait until they have been married longer.";break;
                    case 39:quote_val = "A happy marriage is a long conversation that always seems too short.";break;
                    case 40:quote_val = "Long grows more tremendously full, swift, poignant, as the years multiply.";break;
                    case 41:quote_val = "Whatever our souls are made of,yours and mine are the same.";break;
                    case 42:quote_val = "The richest love is that which submits to the arbitration of time.";break;
                    case 43:quote_val = "Let us celebrate the occasion with wine and sweet words.";break;
                    case 44:quote_val = "I have heard that whoever loves is in no condition old.";break;
                    case 45:quote_val = "Two souls with but a single thought, Two hearts that beat as one.";break;
                    case 46:quote_val = "If I had a flower for every time I thought of you, I could walk in my garden forever.";break;
                    case 47:quote_val = "For you wake one day, look around and say, somebody wonderful married me.";break;
                    case 48:quote_val = "It doesn’t matter where you go in life, it’s who you have beside you that matters.";break;
                    case 49:quote_val = "I thought I got the better end of the deal and every year it just keeps getting better.";break;
                }
                // Ends the anniversary case.
                break;


            // Good-morning entries cover indices 0 to 49. Entries 10, 18 and 39 are close variants
            // of one another.
            case "goodmorning":
                switch(i){
                    case 0:quote_val = "Set a goal that makes you want to jump out of bed in the morning.";break;
                    case 1:quote_val = "When you start each day with a grateful heart.";break;
                    case 2:quote_val = "I opened two gifts this morning.They were my eyes.";break;
                    case 3:quote_val = "Some days you just have to create your own sunshine.";break;
                    case 4:quote_val = "You will never have this day again so make it count!";break;
                    case 5:quote_val = "Rise up, start fresh see the bright opportunity in each day.";break;
                    case 6:quote_val = "Smile at strangers, slow down, say thank you, laugh and give compliments today.";break;
                    case 7:quote_val = "Having a rough morning? Feel your heart.That’s your purpose of being alive.";break;
                    case 8:quote_val = "Everyday may not be good, but there is something good in every day.";break;
                    case 9:quote_val = "Don’t look back, you’re not going that way.";break;
                    case 10:quote_val = "Each good morning we are born again, what we do today is what matters most.";break;
                    case 11:quote_val = "For you kiss me, my heart for you, I love you. Good Morning!";break;
                    case 12:quote_val = "Thank God for another day. Don’t waste it!";break;
                    case 13:quote_val = "When you arise in the morning, think of what a precious privilege it is to be alive";break;
                    case 14:quote_val = "Choose To Shine Morning Quotes Mug Drinkware.";break;
                    case 15:quote_val = "I love the smell of possibility in the morning.";break;
                    case 16:quote_val = "Wake up with determination, go to bed with satisfaction.";break;
                    case 17:quote_val = "Good Morning Sunshine!";break;
                    case 18:quote_val = "Each morning we are born again. What we do today is what matters the most.";break;
                    case 19:quote_val = "Every morning has a new beginning.";break;
                    case 20:quote_val = "Never stop believing in hope because miracles happen every day.";break;
                    case 21:quote_val = "You don’t have to be great to start, but you have to start to be great.";break;
                    case 22:quote_val = "Rise up and attack the day with enthusiasm.";break;
                    case 23:quote_val = "Yesterday is gone, tomorrow is a mystery, today is a blessing.";break;
                    case 24:quote_val = "Good Morning! It’s a brand new day…";break;
                    case 25:quote_val = "Wake up each day & Be thankful for life.";break;
                    case 26:quote_val = "Hello, Good Morning! I hope you have a ridiculously amazing day!";break;
                    case 27:quote_val = "The sun is up, the sky is blue, it’s beautiful and so are you.";break;
                    case 28:quote_val = "Sunshine is the best medicine.";break;
                    case 29:quote_val = "Every sunset gives us one day less to live.";break;
                    case 30:quote_val = "Mornings are gift of God.";break;
                    case 31:quote_val = "If you want to make your dreams come true, the first thing to so is to wake up.";break;
                    case 32:quote_val = "God’s greatest blessing is waking you up..";break;
                    case 33:quote_val = "Puppies are the greatest blessing to waking you up…";break;
                    case 34:quote_val = "Every morning starts a new page in your story.";break;
                    case 35:quote_val = "Every morning is a chance at a new day.";break;
                    case 36:quote_val = "Just the thought of you brightens up my morning.";break;
                    case 37:quote_val = "Life is a gift. Wake up every day and realize that.";break;
                    case 38:quote_val = "Morning would be better if I woke up next to you.";break;
                    case 39:quote_val = "Each morning we are born again, what we do today is what matters most.";break;
                    case 40:quote_val = "Your future is created by what you do today not tomorrow.";break;
                    case 41:quote_val = "Life is beautiful one day, one hour and one minute will not come again.";break;
                    case 42:quote_val = "Every morning is a blank canvas…It is whatever you make out of it.";break;
                    case 43:quote_val = "Sending love and smiles your way for a happy happy day.";break;
                    case 44:quote_val = "Every day is a new day, new hope and new opportunity. Good morning!";break;
                    case 45:quote_val = "I hope your morning is as bright and gorgeous as your smile.";break;
                    case 46:quote_val = "With you my mornings have never been better. I am always on cloud nine.";break;
                    case 47:quote_val = "My future starts when I wake up every morning.";break;
                    case 48:quote_val = "If you use your mornings well,you have learned the value of life.";break;
                    case 49:quote_val = "I wish you peace the kind that lights you up from the inside out. Good morning!";break;

                }
                // Ends the good-morning case.
                break;

            // Life entries cover indices 0 to 49. Entries 21 and 37, and 28 and 41, differ only in
            // punctuation.
            case "life":
                switch(i){
                    case 0:quote_val = "Life isn't about finding yourself. Life is about creating yourself.";break;
                    case 1:quote_val = "Life is a progress, and not a station.";break;
                    case 2:quote_val = "To live is so startling it leaves little time for anything else.";break;
                    case 3:quote_val = "It is not the length of life, but depth of life.";break;
                    case 4:quote_val = "Life is 10% what happens to us and 90% how we react to it. ";break;
                    case 5:quote_val = "Life is about making an impact, not making an income.";break;
                    case 6:quote_val = "Life's too mysterious to take too serious.";break;
                    case 7:quote_val = "The greatest use of life is to spend it for something that will outlast it.";break;
                    case 8:quote_val = "The game of life is not so much in holding a good hand as playing a poor hand well.";break;
                    case 9:quote_val = "Life is like walking through Paradise with peas in your shoes.";break;
                    case 10:quote_val = "Most important thing in life ... is learning how to fall.";break;
                    case 11:quote_val = "Life is a game. Money is how we keep score.";break;
                    case 12:quote_val = "A life without cause is a life without effect.";break;
                    case 13:quote_val = "Life is like riding a bicycle. To keep your balance, you must keep moving.";break;
                    case 14:quote_val = "Nothing can dim the light that shines from within.";break;
                    case 15:quote_val = "You get in life what you have the courage to ask for.";break;
                    case 16:quote_val = "You only live once, but if you do it right, once is enough.";break;
                    case 17:quote_val = "Things change. And friends leave. Life doesn’t stop for anybody.";break;
                    case 18:quote_val = "Rise above the storm, and you will find the sunshine.";break;
                    case 19:quote_val = "TThe big lesson in life is never be scared of anyone or anything.";break;
                    case 20:quote_val = "Good is not enough. You’ve got to be great.";break;
                    case 21:quote_val = "The most important thing is to enjoy your life – to be happy – it’s all that matters.";break;
                    case 22:quote_val = "We all have two lives.The second one starts when we realize we only have one.";break;
                    case 23:quote_val = "To live is the rarest thing in the world. Most people exist, that is all.";break;
                    case 24:quote_val = "Sometimes the wrong choices bring us to the right places.";break;
                    case 25:quote_val = "Life isn’t as serious as the mind makes it out to be.";break;
                    case 26:quote_val = "Every shadow—no matter how deep—is threatened by morning light.";break;
                    case 27:quote_val = "In every life, we have some trouble, but when you worry you make it double.";break;
                    case 28:quote_val = "Life can only be understood backward, but it must be lived forwards.";break;
                    case 29:quote_val = "Keep your eyes on the stars and your feet on the ground.";break;
                    case 30:quote_val = "I think being in love with life is a key to eternal youth";break;
                    case 31:quote_val = "A man who dares to waste one hour of time has not discovered the value of life.";break;
                    case 32:quote_val = "If life were predictable it would cease to be life, and be without flavor.";break;
                    case 33:quote_val = "All life is an experiment. The more experiments you make the better.";break;
                    case 34:quote_val = "Find ecstasy in life; the mere sense of living is joy enough.";break;
                    case 35:quote_val = "However difficult life may seem, there is always something you can do and succeed at.";break;
                    case 36:quote_val = "The more you praise and celebrate your life, the more there is in life to celebrate.";break;
                    case 37:quote_val = "The most important thing is to enjoy your life—to be happy—it’s all that matters.";break;
                    case 38:quote_val = "Life is short, and it is up to you to make it sweet.";break;
                    case 39:quote_val = "Life doesn’t require that we be the best, only that we try our best.";break;
                    case 40:quote_val = "Life is too important to be taken seriously.";break;
                    case 41:quote_val = "Life can only be understood backwards; but it must be lived forwards.";break;
                    case 42:quote_val = "Keep looking up… that’s the secret of life.";break;
                    case 43:quote_val = "Be happy for this moment.This moment is your life.";break;
                    case 44:quote_val = "Believe that life is worth living and your belief will help create the fact.";break;
                    case 45:quote_val = "Do not take life too seriously.You will never get out of it alive.";break;
                    case 46:quote_val = "Don’t search for the meaning of life. Simply be present for the people you love.";break;
                    case 47:quote_val = "The trick in life is learning how to deal with it.";break;
                    case 48:quote_val = "The unexamined life is not worth living.";break;
                    case 49:quote_val = "Life is ours to be spent, not to be saved.";break;
                }
                // Ends the life case.
                break;

            // Love has cases only for indices 0 through 39. A request for 50 rows, as in the
            // newInstance example, fills rows 40 to 49 with the category name "love" through the
            // fallback at the start of the method.
            case "love":
                switch(i){
                    case 0:quote_val = "Love in its essence is spiritual fire";break;
                    case 1:quote_val = "At the touch of love everyone becomes a poet.";break;
                    case 2:quote_val = "Love does not dominate; it cultivates.";break;
                    case 3:quote_val = "Love is so short, forgetting is so long.";break;
                    case 4:quote_val = "One word frees us of all the weight and pain of life: That word is love.";break;
                    case 5:quote_val = "Better to have lost and loved than never to have loved at all.";break;
                    case 6:quote_val = "Fortune and love favor the brave.";break;
                    case 7:quote_val = "Love is not only something you feel, it is something you do.";break;
                    case 8:quote_val = "And in the end, the love you take, is equal to the love you make.";break;
                    case 9:quote_val = "Only one life, that soon is past. Only what’s done with love will last.";break;
                    case 10:quote_val = "You call it madness, but I call it love.";break;
                    case 11:quote_val = "Better to have loved and lost, than to have never loved at all. ";break;
                    case 12:quote_val = "Love isn’t finding a perfect person. It’s seeing an imperfect person perfectly.";break;
                    case 13:quote_val = "We love because it’s the only true adventure.";break;
                    case 14:quote_val = "To love is to burn, to be on fire.";break;
                    case 15:quote_val = "True love stories never have endings.";break;
                    case 16:quote_val = "Love must be as much a light as it is a flame.";break;
                    case 17:quote_val = "A loving heart is the truest wisdom.";break;
                    case 18:quote_val = "Unless you love someone, nothing else makes sense.";break;
                    case 19:quote_val = "Love’s greatest gift is its ability to make everything it touches sacred.";break;
                    case 20:quote_val = "Love is blind; friendship closes its eyes.";break;
                    case 21:quote_val = "Love is often the fruit of marriage.";break;
                    case 22:quote_val = "Let yourself be silently drawn by the stronger pull of what you really love.";break;
                    case 23:quote_val = "Love does not alter the beloved, it alters itself.";break;
                    case 24:quote_val = "Close your eyes, take your time and listen. What does your heart says?";break;
                    case 25:quote_val = "The demand to be loved is the greatest of all arrogant presumptions.";break;
                    case 26:quote_val = "Love is a choice you make from moment to moment.";break;
                    case 27:quote_val = "The first symptom of love in a young man is timidity; in a girl boldness.";break;
                    case 28:quote_val = "Come out of the circle of time. And into the circle of love.";break;
                    case 29:quote_val = "This sky where we live is no place to lose your wings so love, love, love.";break;
                    case 30:quote_val = "Love is the magician that pulls man out of his own hat.";break;
                    case 31:quote_val = "Loved you yesterday, love you still, always have, always will.";break;
                    case 32:quote_val = "Life is a quest and love a quarre";break;
                    case 33:quote_val = "To love oneself is the beginning of a lifelong romance.";break;
                    case 34:quote_val = "Where there is love, there is pain.";break;
                    case 35:quote_val = "Love is only half the illusion; the lover, but not his love, is deceived.";break;
                    case 36:quote_val = "Years of love have been forgot, in the hatred of a minute.";break;
                    case 37:quote_val = "Love is an act of endless forgiveness, a tender look which becomes a habit.";break;
                    case 38:quote_val = "Love is when you meet someone who tells you something new about yourself.";break;
                    case 39:quote_val = "Love is the beauty of the soul.";break;
                }
                // Ends the love case, so indices above 39 fall out with quote_val still holding
                // the category name.
                break;
            // Ride entries cover indices 0 to 49, one case each.
            case "ride":
                switch(i){
                    case 0: quote_val = "Life ain't always beautiful, but it's a beautiful ride.";break;
                    case 1: quote_val = "It's been quite a ride. I loved every minute of it.";break;
                    case 2: quote_val = "If biking is your passion, set aside time to enjoy a good ride.";break;
                    case 3: quote_val = "When the flowers start blooming, I like to ride my bike.";break;
                    case 4: quote_val = "One thing I've learned about life is that if you really let go, it's just a joy ride.";break;
                    case 5: quote_val = "Sure, give me an adventure and I'll ride it.";break;
                    case 6: quote_val = "Fear is a powerful beast. But we can learn to ride it.";break;
                    case 7: quote_val = "Saddle your dreams before you ride em.";break;
                    case 8: quote_val = "To be immortalized in a ride is a very cooI thing.";break;
                    case 9: quote_val = "If the ride is more fly, then you must buy.";break;
                    case 10: quote_val = "I'm made to ride a bike, not do washing.";break;
                    case 11: quote_val = "If I wasn't acting, all I'd do is ride my bike. I've always loved doing that.";break;
                    case 12: quote_val = "I always think of the good comebacks on the car ride home.";break;
                    case 13: quote_val = "I don't want to pass through life like a smooth plane ride.";break;
                    case 14: quote_val = "You see, I don't know how to ride a motorcycle, actually.";break;
                    case 15: quote_val = "I want to ride my motorcycle up the side of the Luxor to the light and vanish.";break;
                    case 16: quote_val = "I went to the carnival a lot. The carousel was my favorite ride as a kid.";break;
                    case 17: quote_val = "Buy the ticket, take the ride.";break;
                    case 18: quote_val = "Learning to ride a bike in a public park means anyone can see you.";break;
                    case 19: quote_val = "It's been a pretty fun ride, to tell you the truth.";break;
                    case 20: quote_val = "I don't want a pickle, just want to ride on my motorsickle.";break;
                    case 21: quote_val = "You know, I like to climb trees and ride bikes and play.";break;
                    case 22: quote_val = "It's the way you ride the trail that counts.";break;
                    case 23: quote_val = "I've had a great ride. I've got no complaints.";break;
                    case 24: quote_val = "Trends, like horses, are easier to ride in the direction they are going.";break;
                    case 25: quote_val = "I stand and rejoice every time I see a woman ride by on a wheel.";break;
                    case 26: quote_val = "The truth is that entrepreneurship is more like a roller coaster ride than a cruise.";break;
                    case 27: quote_val = "If wishes were fishes we'd all be throwing nets. If wishes were horses we'd all ride.";break;
                    case 28: quote_val = "I like being innocent, but know now when I am being taken for a ride.";break;
                    case 29: quote_val = "I ride my bike, I work out, I do a bit of, er, dancey things.";break;
                    case 30: quote_val = "I like to dirt bike ride, four wheeler, go-kart.";break;
                    case 31: quote_val = "To ride two horses at the same time is difficult.";break;
                    case 32: quote_val = "If the world were a logical place, men would ride side saddle.";break;
                    case 33: quote_val = "I gallop and jump and ride young horses with intense pleasure.";break;
                    case 34: quote_val = "I need to go out on a ride feeling full and feeling ready.";break;
                    case 35: quote_val = "Almost every ride we're profitable on.We make money on every ride.";break;
                    case 36: quote_val = "Life is a pretty awesome ride.";break;
                    case 37: quote_val = "Culture is evolving, and I'm along for the ride.";break;
                    case 38: quote_val = "I ride horses once in a while, but I'm no expert. I hold on for dear life.";break;
                    case 39: quote_val = "I find time to write the way kids find time to ride their bikes.";break;
                    case 40: quote_val = "You can either ride the wave or suck the surf.";break;
                    case 41: quote_val = "If you surrendered to the air, you could ride it.";break;
                    case 42: quote_val = "If you ride like lightning, you're gonna crash like thunder.";break;
                    case 43: quote_val = "Have fun, be active. Ride a bike instead of driving, for example.";break;
                    case 44: quote_val = "Ride higher in life unto the higher life.";break;
                    case 45: quote_val = "Ride the horse in the direction that it's going.";break;
                    case 46: quote_val = "We do not ride on the railroad; it rides upon us.";break;
                    case 47: quote_val = "Every time you ride,your either teaching or un-teaching your horse.";break;
                    case 48: quote_val = "The ride does not require an explanation, just participants.";break;
                    case 49: quote_val = "You ride out the downturn and you're usually rewarded in the end.  ";break;
                }
                // Ends the ride case.
                break;
            // Dream covers indices 0 to 49. Its cases are split over several lines, which changes
            // only the layout and not how the switch behaves.
            case "dream":
                switch(i) {
                    case 0:
                        quote_val = "You are never too old to set another goal or to dream a new dream.";
                        break;
                    case 1:
                        quote_val = "Dream as if you'll live forever, live as if you'll die today.";
                        break;
                    case 2:
                        quote_val = "No matter where you're from, your dreams are valid.";
                        break;
                    case 3:
                        quote_val = "A man is not old until regrets take the place of dreams.";
                        break;
                    case 4:
                        quote_val = "The future belongs to those who believe in the beauty of their dreams.";
                        break;
                    case 5:
                        quote_val = "You don’t have to see the whole staircase, just take the first step.";
                        break;
                    case 6:
                        quote_val = "Dream no small dreams for they have no power to move the hearts of men.";
                        break;
                    case 7:
                        quote_val = "Yesterday is but today's memory, tomorrow is today's dream.";
                        break;
                    case 8:
                        quote_val = "There is only one thing that makes a dream impossible to achieve: the fear of failure.";
                        break;
                    case 9:
                        quote_val = "If you take responsibility for yourself you will develop a hunger to accomplish your dreams.";
                        break;
                    case 10:
                        quote_val = ".I have had dreams, and I’ve had nightmares. I overcame the nightmares because of my dreams";
                        break;
                    case 11:
                        quote_val = "Whatever you do, or dream you can, begin it. Boldness has genius and power and magic in it.";
                        break;
                    case 12:
                        quote_val = "Hold fast to dreams for if dreams die, life is a broken-winged bird that cannot fly.";
                        break;
                    case 13:
                        quote_val = "Dreams come true. Without that possibility, nature would not incite us to have them.";
                        break;
                    case 14:
                        quote_val = "People often wake up puzzled by what they have drea.";
                        break;
                    case 15:
                        quote_val = "The study of dreams has long been a fascination with many.";
                        break;
                    case 16:
                        quote_val = "Dreams have been studied by so many individuals for years.";
                        break;
                    case 17:
                        quote_val = "All that we see or seem, is but a dream within a dream.";
                        break;
                    case 18:
                        quote_val = "Dreams are often most profound when they seem the most crazy.";
                        break;
                    case 19:
                        quote_val = "All the things one has forgotten scream for help in dreams.";
                        break;
                    case 20:
                        quote_val = "Dreams are true while they last, and do we not live in dreams?";
                        break;
                    case 21:
                        quote_val = "Dreams are more real than reality itself, they’re closer to the self.";
                        break;
                    case 22:
                        quote_val = "Dreams say what they mean, but they don’t say it in daytime language.";
                        break;
                    case 23:
                        quote_val = "There’s a long, long trail a-winding into the land of my dreams.";
                        break;
                    case 24:
                        quote_val = "Dreams are only thoughts you didn’t have to think about during day.";
                        break;
                    case 25:
                        quote_val = "A dream is a microscope through which we look at the hidden occurrences in our soul.";
                        break;
                    case 26:
                        quote_val = "For a dreamer, night’s the only time of day.";
                        break;
                    case 27:
                        quote_val = "The Future Belongs To Those Who Believe In The Beauty Of Their Dreams.";
                        break;
                    case 28:
                        quote_val = "Dreams are real while they last — can we say more of life?";
                        break;
                    case 29:
                        quote_val = "Dreams are foreign lands within the bounds of our own hearts.";
                        break;
                    case 30:
                        quote_val = "Dreams are not what you see in your sleep, dreams are things which do not let you slep.";
                        break;
                    case 31:
                        quote_val = "Dreams are extremely important. You can’t do it unless you imagine it.";
                        break;
                    case 32:
                        quote_val = "If you keep believing, the dream that you wish will come true.";
                        break;
                    case 33:
                        quote_val = "Dream big, it’s the first step to success.";
                        break;
                    case 34:
                        quote_val = "Dreams are necessary to life.";
                        break;
                    case 35:
                        quote_val = "I was a great dreamer of day dreams.";
                        break;
                    case 36:
                        quote_val = "Living a dream is the most thrilling adventure ever.";
                        break;
                    case 37:
                        quote_val = "Everybody has a dream, but not everybody has a grind.";
                        break;
                    case 38:
                        quote_val = "Be strategic and resilient in the pursuit of your dreams.";
                        break;
                    case 39:
                        quote_val = "Most dreams are held captive by other people's opinions.";
                        break;
                    case 40:
                        quote_val = "Tragically, many of us live our entire lives without fulfilling our dreams.";
                        break;
                    case 41:
                        quote_val = "Each sunrise gives hope to your dreams and light to your plans.";
                        break;
                    case 42:
                        quote_val = "Daring to dream means daring to live.";
                        break;
                    case 43:
                        quote_val = "History remembers the dreams that become reality.";
                        break;
                    case 44:
                        quote_val = "No matter where you’re from, your dreams are valid.";
                        break;
                    case 45:
                        quote_val = "Reality is wrong. Dreams are for real.";
                        break;
                    case 46:
                        quote_val = "All our dreams can come true, if we have the courage to pursue them.";
                        break;
                    case 47:
                        quote_val = "Dreams are the touchstones of our character.";
                        break;
                    case 48:
                        quote_val = "When you cease to dream, you cease to live.";
                        break;
                    case 49:
                        quote_val = "A dream you dream alone is only a dream.A dream you dream together is reality.";
                        break;
                }
                // Ends the dream case.
                break;
            // Goodnight entries cover indices 0 to 49. Entries 37 and 38 differ only in their
            // final punctuation mark.
            case "goodnight":
                switch(i){

                    case 0: quote_val = "I like the night. Without the dark, we’d never see the stars.";break;
                    case 1: quote_val = "The longest way must have its close – the gloomiest night will wear on to a morning.";break;
                    case 2: quote_val = "Touch your heart and shut your eyes, dream sweet dreams and sleep tight.";break;
                    case 3: quote_val = "Melancholy were the sounds on a winter’s night.";break;
                    case 4: quote_val = "All I wish that I could be there to say goodnight instead of sending you this message.";break;
                    case 5: quote_val = "A good night in is a series of documentaries.";break;
                    case 6: quote_val = "This is the end of the day, but soon there will be a new day.";break;
                    case 7: quote_val = "The best bridge between despair and hope is a good night’s sleep.";break;
                    case 8: quote_val = "Think of all the good moments of this day and keep a smile for tomorrow! Good night!";break;
                    case 9: quote_val = "Listen to the nightsky, the Mockingbird always sing you my lullaby.";break;
                    case 10: quote_val = "Lay your head down and go to sleep. Think good thoughts and begin to dream.";break;
                    case 11: quote_val = "If someone wishes you goodnight every day, you’re happier than so many people.";break;
                    case 12: quote_val = "My idea of a good night out is staying in.";break;
                    case 13: quote_val = "May you dream of lovely things and to find them real.";break;
                    case 14: quote_val = "Goodnight. Sleep awaits those of us who dare to dream.";break;
                    case 15: quote_val = "A good night sleep and beautiful dream are the best things to charm your tomorrow.";break;
                    case 16: quote_val = "Before you fall asleep every day, say something positive to yourself.";break;
                    case 17: quote_val = "The night is more alive and more richly colored than the day.";break;
                    case 18: quote_val = "Each night you sleep is a signal that a new beginning awaits you.";break;
                    case 19: quote_val = "One day, we will never have to say goodbye, only goodnight.";break;
                    case 20: quote_val = "Wake up with determination. Go to bed with satisfaction.";break;
                    case 21: quote_val = "Stars can’t shine without darkness";break;
                    case 22: quote_val = "I have loved the stars too fondly to be fearful of the night.";break;
                    case 23: quote_val = "Sleeping is nice. You forget about everything for a little while.";break;
                    case 24: quote_val = "Prayers should be the key in the morning and the lock at night.";break;
                    case 25: quote_val = "I must get my beauty rest. See you in the morning.";break;
                    case 26: quote_val = "Man should forget his anger before he lies down to sleep.";break;
                    case 27: quote_val = "Read me a story then tuck me in tight. Tell me you love me and kiss me goodnight.";break;
                    case 28: quote_val = "Fear can keep us up all night long but faith makes one fine pillow.";break;
                    case 29: quote_val = "Always kiss your children goodnight, even if they’re already asleep.";break;
                    case 30: quote_val = "The sun loved the moon so much, he died every night to let her breathe.";break;
                    case 31: quote_val = "The darker the night, the brighter the stars, The deeper the grief, the closer is God!";break;
                    case 32: quote_val = "A Good laugh and a long sleep are the best cures in the doctor’s book. Good Night.";break;
                    case 33: quote_val = "Night is a world lit by itself.";break;
                    case 34: quote_val = "The darkest night is often the bridge to the brightest tomorrow. Good Night.";break;
                    case 35: quote_val = "Night is the blotting paper for many sorrows.";break;
                    case 36: quote_val = "All those nights with the phone warming the side of my face like the sun.";break;
                    case 37: quote_val = "Keep your worries aside and follow the night with new thoughts. Good Night!";break;
                    case 38: quote_val = "Keep your worries aside and follow the night with new thoughts. Good Night.";break;
                    case 39: quote_val = "May your dreams be filled with love and me! Good night.";break;
                    case 40: quote_val = "Throw off your worries when you throw off your clothes at night.";break;
                    case 41: quote_val = "Even the darkest night will end and the sun will rise.";break;
                    case 42: quote_val = "Night is a time of rigor, but also of mercy.";break;
                    case 43: quote_val = "Good night, sleep tight. I will be dreaming of you with all my might.";break;
                    case 44: quote_val = "And tonight, I’ll fall asleep with you in my heart.";break;
                    case 45: quote_val = "Internet is over for today. Sleep well.";break;
                    case 46: quote_val = "Early sleep and early wake up gives health and makes you grow.";break;
                    case 47: quote_val = "An ending is always the start of something new. Good night!";break;
                    case 48: quote_val = "A lonely night is more profound then lonesome nights.";break;
                    case 49: quote_val = "Early to bed and early to rise probably indicates unskilled labor.";break;
                }
                // Ends the goodnight case.
                break;

            // Birthday matches the default value of the category field and covers indices 0 to 49.
            case "birthday":
                switch(i){
                    case 0:quote_val = "Count your life by smiles, not tears. Count your age by friends, not years. Happy birthday!";break;
                    case 1:quote_val = "Happy birthday! I hope all your birthday wishes and dreams come true.";break;
                    case 2:quote_val = "Forget the past; look forward to the future, for the best things are yet to come";break;
                    case 3:quote_val = "Wishing you a day filled with happiness and a year filled with joy. Happy birthday!";break;
                    case 4:quote_val = "On this special day, I raise a toast to you and your life. Happy birthday.";break;
                    case 5:quote_val = "You look younger than ever! Happy birthday!";break;
                    case 6:quote_val = "Here’s to the sweetest and loveliest person I know. Happy birthday!";break;
                    case 7:quote_val = "You are only young once, but you can be immature for a lifetime. Happy birthday!";break;
                    case 8:quote_val = "I am grateful for your true friendship.Hope your birthday is amazing as you are my best friend!";break;
                    case 9:quote_val = "Never think you are alone, I am always there for all your fixes. Happy birthday.";break;
                    case 10:quote_val = "Happy Birthday to my amazing, beautiful, and fabulous best friend.";break;
                    case 11:quote_val = "Happy birthday to my best friend. I hope it is filled with awesomeness!";break;
                    case 12:quote_val = "Youth is a gift of nature, but age is a work of art.";break;
                    case 13:quote_val = "The older you get the better you get… unless you’re a banana.";break;
                    case 14:quote_val = "Birthdays are nature’s way of telling us to eat more cake.";break;
                    case 15:quote_val = "The secret of staying young is to live honestly, eat slowly, and lie about your age.";break;
                    case 16:quote_val = "It’s remarkable how long we’ve tolerated each other. Happy Birthday.";break;
                    case 17:quote_val = "I am proud to have such a faithful friend like you. Happy Birthday!";break;
                    case 18:quote_val = "Today is another perfect reason for the enjoyment of life! Rock this world, happy birthday!";break;
                    case 19:quote_val = "Happy Birthday! Don’t celebrate how old you are, celebrate the years you survived.";break;
                    case 20:quote_val = "Came the age when you can reach for the stars! Be daring! Happy Birthday!";break;
                    case 21:quote_val = "I am wishing you an outstanding, the craziest and happiest birthday ever!";break;
                    case 22:quote_val = "Whatever you are, be a good one. Happy birthday!";break;
                    case 23:quote_val = "Every year on your birthday, you get a chance to start new.";break;
                    case 24:quote_val = "Let this year give you the success you deserve! Happy Birthday!";break;
                    case 25:quote_val = "Happy Birthday! I wish you prosperity and luck! You deserve the best!";break;
                    case 26:quote_val = "You’ve achieved everything you wanted, so I wish you not to stop there. Happy Birthday!";break;
                    case 27:quote_val = "I wish you all the success, happiness and love in the world. Happy birthday!";break;
                    case 28:quote_val = "Happy birthday! May this day bring success and prosperity in your life.";break;
                    case 29:quote_val = "Happy Birthday! Be open to all those amazing changes, which are waiting for you!";break;
                    case 30:quote_val = "Happy Birthday! Discover who you are and be pleased with what you have!";break;
                    case 31:quote_val = "Happy Birthday! Focus on changes and you’ll get results, everything is in your hands!";break;
                    case 32:quote_val = "Tomorrow you will be a more wonderful person than you are today. Happy birthday.";break;
                    case 33:quote_val = "May birds sing and flowers cover your path to a happy life as you celebrate your birthday.";break;
                    case 34:quote_val = "On this wonderful day, I wish you the best that life has to offer! Happy birthday!";break;
                    case 35:quote_val = "Be sure you put your feet in the right place, then stand firm. Happy Birthday!";break;
                    case 36:quote_val = "Forget the wrinkles remember the smiles and lives you’ve changed. Happy birthday!";break;
                    case 37:quote_val = "Time waits for no one but that doesn’t matter if you don’t wait for it! Happy Birthday.";break;
                    case 38:quote_val = "All the world is birthday cake, so take a piece, but not too much.";break;
                    case 39:quote_val = "Our birthdays are feathers in the broad wing of time.";break;
                    case 40:quote_val = "Birthdays come but once a year, celebrate and be of good cheer.";break;
                    case 41:quote_val = "From our birthday, until we die, is but the winking of an eye.";break;
                    case 42:quote_val = "The best birthdays of all are those that haven't arrived yet.";break;
                    case 43:quote_val = "For all the advances in medicine, there is still no cure for the common birthday.";break;
                    case 44:quote_val = "Birthdays don't come easy. They just come every year.";break;
                    case 45:quote_val = "We turn not older with years, but newer every day.";break;
                    case 46:quote_val = "Don’t celebrate how old you are, celebrate the years you survived.";break;
                    case 47:quote_val = "When the candles cost more than the cake, it is time to realize you are getting old.";break;
                    case 48:quote_val = "The sagacity of old age increases with the number of candles found on your cake.";break;
                    case 49:quote_val = "Birth and Death are the two noblest expressions of bravery.";break;

                }
                // Ends the birthday case.
                break;

            // Motivational covers indices 0 to 49. Entries 7 and 13 differ only in punctuation.
            case "motivational":
                switch(i){
                    case 0:quote_val = "With the new day comes new strength and new thoughts.";break;
                    case 1:quote_val = "It does not matter how slowly you go as long as you do not stop.";break;
                    case 2:quote_val = "The past cannot be changed. The future is yet in your power.";break;
                    case 3:quote_val = "Failure will never overtake me if my determination to succeed is strong enough.";break;
                    case 4:quote_val = "Life is 10% what happens to you and 90% how you react to it.";break;
                    case 5:quote_val = "Only I can change my life. No one can do it for me.";break;
                    case 6:quote_val = "Good, better, best. Never let it rest. 'Til your good is better and your better is best.";break;
                    case 7:quote_val = "Change your life today. Don't gamble on the future, act now, without delay.";break;
                    case 8:quote_val = "Aim for the moon. If you miss, you may hit a star.";break;
                    case 9:quote_val = "Don’t watch the clock; do what it does. Keep going.";break;
                    case 10:quote_val = "Keep your eyes on the stars, and your feet on the ground.";break;
                    case 11:quote_val = "We aim above the mark to hit the mark.";break;
                    case 12:quote_val = "One way to keep momentum going is to have constantly greater goals.";break;
                    case 13:quote_val = "Change your life today. Don’t gamble on the future, act now, without delay..";break;
                    case 14:quote_val = "You just can’t beat the person who never gives up.";break;
                    case 15:quote_val = "Start where you are. Use what you have. Do what you can.";break;
                    case 16:quote_val = "Never give up, for that is just the place and time that the tide will turn.";break;
                    case 17:quote_val = "Our greatest glory is not in never falling, but in rising every time we fall.";break;
                    case 18:quote_val = "Everything you’ve ever wanted is on the other side of fear.";break;
                    case 19:quote_val = "Hardships often prepare ordinary people for an extraordinary destiny.";break;
                    case 20:quote_val = "There is only one thing that makes a dream impossible to achieve: the fear of failure.";break;
                    case 21:quote_val = "It’s not whether you get knocked down. It’s whether you get up.";break;
                    case 22:quote_val = "Definiteness of purpose is the starting point of all achievement.";break;
                    case 23:quote_val = "Hard times don’t create heroes. It is during the hard times when the ‘hero’ within us is revealed.";break;
                    case 24:quote_val = "I attribute my success to this: I never gave or took any excuse.";break;
                    case 25:quote_val = "I am not a product of my circumstances. I am a product of my decisions.";break;
                    case 26:quote_val = "Whatever the mind can conceive and believe, it can achieve.";break;
                    case 27:quote_val = "Don’t wish it were easier. Wish you were better.";break;
                    case 28:quote_val = "It is during our darkest moments that we must focus to see the light.";break;
                    case 29:quote_val = "Go confidently in the direction of your dreams. Live the life you have imagined.";break;
                    case 30:quote_val = "Setting goals is the first step into turning the invisible into the visible.";break;
                    case 31:quote_val = "Only those who dare to fail greatly can ever achieve greatly.";break;
                    case 32:quote_val = "We may encounter many defeats but we must not be defeated.";break;
                    case 33:quote_val = "In order to carry a positive action we must develop here a positive vision.";break;
                    case 34:quote_val = "Action is the foundational key to all success.";break;
                    case 35:quote_val = "Expect problems and eat them for breakfast.";break;
                    case 36:quote_val = "Opportunities don’t happen, you create them.";break;
                    case 37:quote_val = "Nothing great ever came that easy.";break;
                    case 38:quote_val = "The greatest achievement was at first, and for a time, but a dream.";break;
                    case 39:quote_val = "The only place where success comes before work is in the dictionary.";break;
                    case 40:quote_val = "Some people develop a wishbone where their backbone should be.";break;
                    case 41:quote_val = "All progress takes place outside the comfort zone.";break;
                    case 42:quote_val = "No matter how hard the past is, you can always begin again.";break;
                    case 43:quote_val = "You can never cross the ocean unless you have the courage to lose sight of the shore.";break;
                    case 44:quote_val = "Change your thoughts and you change your world.";break;
                    case 45:quote_val = "Every charitable act is a stepping stone toward heaven.";break;
                    case 46:quote_val = "Give light and people will find the way.";break;
                    case 47:quote_val = "If everyone is thinking alike, then somebody isn’t thinking.";break;
                    case 48:quote_val = "Nothing makes one feel so strong as a call for help.";break;
                    case 49:quote_val = "Thought is the wind, knowledge the sail, and mankind the vessel.";break;

                }
                // Ends the motivational case.
                break;

            // Music covers indices 0 to 49. Entries 20 and 35 differ by one word.
            case "music":
                switch(i){
                    case 0: quote_val = "Without music, life would be a mistake.";break;
                    case 1: quote_val = "Music is like a dream. One that I cannot hear.";break;
                    case 2: quote_val = "One good thing about music, when it hits you, you feel no pain.";break;
                    case 3: quote_val = "Where words fail, music speaks.";break;
                    case 4: quote_val = "We are the music makers, and we are the dreamers of dreams.";break;
                    case 5: quote_val = "Music produces a kind of pleasure which human nature cannot do without.";break;
                    case 6: quote_val = "Music touches us emotionally, where words alone can’t.";break;
                    case 7: quote_val = "Virtually every writer I know would rather be a musician.";break;
                    case 8: quote_val = "I like beautiful melodies telling me terrible things.";break;
                    case 9: quote_val = "Who hears music, feels his solitude peopled at once.";break;
                    case 10: quote_val = "Music is the strongest form of magic.";break;
                    case 11: quote_val = "Music in the soul can be heard by the universe.";break;
                    case 12: quote_val = "If I cannot fly, let me sing.";break;
                    case 13: quote_val = "Music is the divine way to tell beautiful, poetic things to the heart.";break;
                    case 14: quote_val = "I see my life in terms of music.";break;
                    case 15: quote_val = "If music be the food of love, play on.";break;
                    case 16: quote_val = "When you play, never mind who listens to you.";break;
                    case 17: quote_val = "Music, my rampart and my only one.";break;
                    case 18: quote_val = "Music is what tell us that the human race is greater than we realize.";break;
                    case 19: quote_val = "Most people die with their music still locked up inside them.";break;
                    case 20: quote_val = "Music is the moonlight in the gloomy night of life.";break;
                    case 21: quote_val = "Music with dinner is an insult both to the cook and the violinist.";break;
                    case 22: quote_val = "Without music, life would be a blank to me.";break;
                    case 23: quote_val = "Music is a weapon in the war against unhappiness.";break;
                    case 24: quote_val = "I believe 100 percent in the power and importance of music.";break;
                    case 25: quote_val = "Music is to the soul what words are to the mind.";break;
                    case 26: quote_val = "Any good music must be an innovation";break;
                    case 27: quote_val = "Music is well said to be the speech of angels.";break;
                    case 28: quote_val = "Good music is good music, and everything else can go to hell.";break;
                    case 29: quote_val = "Music is the mediator between the spiritual and the sensual life.";break;
                    case 30: quote_val = "Music is a great natural high and a great natural escape.";break;
                    case 31: quote_val = "Music is like a huge release of tension.";break;
                    case 32: quote_val = "There is two kinds of music, the good, and the bad. I play the good kind.";break;
                    case 33: quote_val = "Music is for every single person that walks the planet.";break;
                    case 34: quote_val = "Most things in music go full circle eventually.";break;
                    case 35: quote_val = "Music is moonlight in the gloomy night of life.";break;
                    case 36: quote_val = "The world’s most famous and popular language is music.";break;
                    case 37: quote_val = "My music fights against the system that teaches to live and die.";break;
                    case 38: quote_val = "Without music, life is a journey through a desert.";break;
                    case 39: quote_val = "Music has a poetry of its own, and that poetry is called melody.";break;
                    case 40: quote_val = "I don’t make music for eyes. I make music for ears.";break;
                    case 41: quote_val = "Ladies and gentleman, I’ve suffered for my music, now it’s your turn.";break;
                    case 42: quote_val = "If you want to make beautiful music, you must play the black and the white notes together.";break;
                    case 43: quote_val = "The market didn’t define the music; the music defined the market.";break;
                    case 44: quote_val = "A lot of music is mathematics. It’s balance.";break;
                    case 45: quote_val = "It’s never too late to do anything new when it comes to music.";break;
                    case 46: quote_val = "Music comes from a place we don’t know.";break;
                    case 47: quote_val = "Sometimes I feel like rap music is almost the key to stopping racism.";break;
                    case 48: quote_val = "The cool thing about music is no one can take music away from you, writing wise.";break;
                    case 49: quote_val = "Music is the art of the prophets and the gift of God.";break;
                }
                // Ends the last category. A category string that matched none of the twelve labels
                // reaches the return with its own name as the result.
                break;

        }
        // Returns either the selected entry or the category name. The result is never null unless
        // categ_Text itself was null, and in that case the switch has already thrown.
        return quote_val;
    }

    //check whether app is background
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public boolean isApplicationSentToBackground(final Context context) {
        try {
            // getSystemService returns Object, so the result is cast to ActivityManager to reach
            // the task query.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // The argument 1 caps the list at a single entry, so only the first task the system
            // reports is ever examined.
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
            if (!tasks.isEmpty()) {
                // If topActivity is null, the next line throws NullPointerException. The catch
                // below turns that into the false result.
                ComponentName topActivity = tasks.get(0).topActivity;
                // Compares package names only. Any activity of this app, whatever its class,
                // counts as not in the background.
                if (!topActivity.getPackageName().equals(context.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception ex) {
        }
        // Reached when the list is empty, when the top activity is this app's own, or after any
        // exception, so false is the result in every case other than the one confirmed match.
        return false;
    }

    /**
     * This is the Activity overload. The androidx Fragment's onAttach(Context) calls it when the
     * host is an activity, so the listener is bound during attachment and before onCreate and
     * onCreateView run.
     */
    @Override
    public void onAttach(Activity activity)
    {
        // The superclass call is required; Fragment checks that it happened and throws
        // SuperNotCalledException if it was skipped.
        super.onAttach(activity);
        try
        {
            // Binds the host as the listener that the click handler uses. The host activity must
            // implement onSomeEventListener1.
            listener = (onSomeEventListener1) activity;
        }
        catch (ClassCastException e)
        {
            // Rethrowing here makes a host that lacks the interface fail as soon as the fragment
            // attaches, with the host's name in the message, instead of failing later on the first
            // tap.
            throw new ClassCastException(activity.toString()
                    + " must implement onSomeEventListener");
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        // Restores fragment state first, as the Fragment lifecycle expects from every override of
        // onCreate.
        super.onCreate(savedInstanceState);
        int position = getArguments().getInt("i", 0);
        // getArguments() returns null when no bundle was set, for example when the fragment was
        // built with the no-argument constructor and never given arguments, and the call then
        // throws NullPointerException. A bundle without "msg" leaves category null, and the later
        // switch in gettingtextQuotes would then throw.
        category = getArguments().getString("msg");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself. Passing the container still lets the root view's layout parameters be
        // resolved against it.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_birthdayquote, container,false);


        // The layout must contain a ScrollView with this id. If it is missing, scrollView stays
        // null and the createTextQuote call below throws.
        scrollView = rootView.findViewById(R.id.quote_scroll);
        // Writes the current category to standard output; this has no effect on behaviour.
        System.out.println("@@@@@@@@@@@@@@@@@#########"+category);
        // Reads the category from the arguments again, so the rows always follow the bundle even
        // if the field was changed after onCreate.
        category = getArguments().getString("msg");
        // The default of 0 means a bundle without "i" produces an empty list rather than an error.
        int quoteCount = getArguments().getInt("i", 0);
        // Builds the rows now that scrollView is set. getActivity() is non-null at this point
        // because onCreateView runs only while the fragment is attached.
        createTextQuote(category, quoteCount);
        // Returning the root view hands it to the FragmentManager, which places it into the
        // container.
        return rootView;


    }
    @Override
    public void onDestroy() {
        // Only forwards to the superclass. The listener and the view arrays are not cleared here,
        // so they keep their references until the fragment object itself is released.
        super.onDestroy();
    }
}
