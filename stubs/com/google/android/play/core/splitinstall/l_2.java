// Stand-in for Play Core's l_2 (Play Core is not served): the executor split-install results run on.
package com.google.android.play.core.splitinstall;

import java.util.concurrent.Executor;

public enum l_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
