package com.garnetro.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import javax.imageio.ImageIO;

/**
 * Stands in for the photo site picsum.photos that the visualizer background
 * (rememberVisualizerPhoto) loads from. Serves GET /seed/SEED/WIDTH/HEIGHT on 127.0.0.1 as a
 * WIDTH x HEIGHT PNG of one colour derived from SEED, so one seed always gives the same picture.
 * Run: java com.garnetro.stubs.ImageServer [PORT]
 */
public final class ImageServer implements AutoCloseable {

    private static final int MAX_SIDE = 5000;

    private final HttpServer server;

    /** Starts serving on 127.0.0.1:[port] (0 picks a free port). */
    public ImageServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/seed/", this::image);
        server.start();
    }

    /** The address to give garnetro.photoBase. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void image(HttpExchange ex) throws IOException {
        // "", "seed", SEED, WIDTH, HEIGHT
        String[] parts = ex.getRequestURI().getPath().split("/");
        int w, h;
        try {
            w = Integer.parseInt(parts[3]);
            h = Integer.parseInt(parts[4]);
        } catch (RuntimeException e) {
            w = h = 0;
        }
        if (parts.length != 5 || w < 1 || h < 1 || w > MAX_SIDE || h > MAX_SIDE) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(parts[2].hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new ImageServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }
}
