/*
 * Builds its chapter list in code, with no layout file: one ListView filled from the chapters
 * string array and set as the whole content view. A tap sends the tapped title, not its position,
 * to MainActivity2 in the "PdfFileName" extra.
 */
package co.eh.a12thchemistry_ncertobjective;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: lists the sixteen chapter titles and opens the tapped one in MainActivity2.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Final so the anonymous listener can read it. The adapter shows the same array, so a row
        // position indexes straight into it and the rows keep the resource's order.
        final String[] chapters = getResources().getStringArray(R.array.chapters);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, chapters));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, MainActivity2.class);
                // MainActivityTest checks that the N-th title makes the chapter screen load N.pdf,
                // so the chapter screen must recognise each exact title in this array.
                intent.putExtra("PdfFileName", chapters[position]);
                startActivity(intent);
            }
        });
        setContentView(listView);
    }

    /**
     * Supplies the name that MainActivity2 uses for its log tag.
     */
    public class InterstitialAdActivity {}
}
