package com.selnoto.clash;

import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/** Keeps what the stand-ins print (crash kit, ads and analytics lines) while a test runs; it is still shown. */
public class Printed implements TestRule {
    private final StringBuilder text = new StringBuilder();
    private int taken;

    @Override
    public Statement apply(Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                PrintStream console = System.out;
                System.setOut(new PrintStream(new OutputStream() {
                    @Override
                    public void write(int b) {
                        console.write(b);
                        text.append((char) b);
                    }
                }, true));
                try {
                    base.evaluate();
                } finally {
                    System.setOut(console);
                }
            }
        };
    }

    /** The ads and analytics lines printed since the last call. */
    public String take() {
        StringBuilder lines = new StringBuilder();
        for (String line : text.substring(taken).split("\n")) {
            if (line.startsWith("ads: ") || line.startsWith("analytics: ")) {
                lines.append(line).append('\n');
            }
        }
        taken = text.length();
        return lines.toString();
    }

    /** Everything printed so far. */
    @Override
    public String toString() {
        return text.toString();
    }
}
