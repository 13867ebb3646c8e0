package gartavio.android.tv.remote.control.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.widget.EditText;

import gartavio.android.tv.remote.control.R;
import gartavio.android.tv.remote.control.manager.AndroidTVManager;

/**
 * Keyboard input: each character typed is sent to the TV as its key press, each one deleted as
 * KEYCODE_DEL.
 */
public class InputActivity extends Activity
{
    /**
     * The virtual keyboard map turns a character into the full key events that type it, shift and
     * other modifiers included.
     */
    private final KeyCharacterMap keyMap = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        EditText input = findViewById(R.id.edit_input);
        input.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                AndroidTVManager tv = AndroidTVManager.getInstance(InputActivity.this);
                // Replaced characters are erased first, one KEYCODE_DEL each. For example, "teh"
                // replaced by "the" (before 3, count 3) sends three deletes, then t, h, e.
                for (int i = 0; i < before; i++)
                    tv.sendKeyPress(KeyEvent.KEYCODE_DEL);
                // Characters that no key types give no events and are not sent.
                KeyEvent[] events = keyMap.getEvents(s.subSequence(start, start + count).toString().toCharArray());
                if (events == null)
                    return;
                // Only down events of non-modifier keys are sent. "A" therefore goes out as
                // KEYCODE_A alone, without its shift press.
                for (KeyEvent event : events)
                    if (event.getAction() == KeyEvent.ACTION_DOWN && !KeyEvent.isModifierKey(event.getKeyCode()))
                        tv.sendKeyPress(event.getKeyCode());
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }
}
